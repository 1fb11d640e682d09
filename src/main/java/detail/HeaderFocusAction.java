/*
 * TrackListAdapter's action for D-pad Up on the first sidebar row: moves focus to the panel
 * header's search field. Kind 1 is the only kind any caller passes.
 */
package detail;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

public final class HeaderFocusAction implements m5.a_2 {
    public final SidebarPanelHeader header;

    public HeaderFocusAction(SidebarPanelHeader header, int kind) {
        this.header = header;
    }

    @Override
    public final Object a() {
        header.searchField.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
