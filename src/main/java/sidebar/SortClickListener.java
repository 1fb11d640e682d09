/*
 * Click on one of the header's sort pills: selects the pill's order (by its index in SortOrder)
 * and reports it through SidebarPanelHeader.updateSortSelection.
 */
package sidebar;

import android.view.View;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import kotlin.jvm.functions.Function1;

public final class SortClickListener implements View.OnClickListener {
    public final SidebarPanelHeader header;
    public final Function1 listener;
    public final int index;

    public SortClickListener(SidebarPanelHeader header, Function1 listener, int index) {
        this.header = header;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SidebarPanelHeader.updateSortSelection(header, listener, SortOrder.values()[index]);
    }
}
