/*
 * Redraws the sidebar header whenever either the mode or the selection changes; the selection
 * value is dropped, so it only triggers a redraw with the latest mode, and nothing is drawn until
 * both flows have emitted.
 */
package app.series

import androidx.recyclerview.widget.RecyclerView
import app.movies.detail.TrackListAdapter
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.flow.combine

suspend fun CategorySeriesFragment.collectSidebarHeader(adapter: TrackListAdapter, header: SidebarPanelHeader, rvList: RecyclerView) {
    combine(viewModel.sidebarMode, viewModel.sidebarSelection) { mode, _ -> mode }
        .collect { mode -> updateSidebarHeader(adapter, header, rvList, mode) }
}
