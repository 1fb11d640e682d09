/*
 * TrackListAdapter's action for D-pad Up on the first sidebar row: moves focus to the panel
 * header's search field. Kind 1 is the only kind any caller passes.
 */
package detail;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;
import kotlin.jvm.functions.Function0;

public final class HeaderFocusAction implements Function0<Object> {
    public final SidebarPanelHeader header;

    public HeaderFocusAction(SidebarPanelHeader header, int kind) {
        this.header = header;
    }

    @Override
    public final Object invoke() {
        header.searchField.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
