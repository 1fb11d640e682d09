/*
 * Redraws the sidebar header whenever either the mode or the selection changes; the selection
 * value is dropped, so it only triggers a redraw with the latest mode, and nothing is drawn until
 * both flows have emitted.
 */
package app.series

import androidx.recyclerview.widget.RecyclerView
import app.movies.detail.BrowseRow
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.movies.detail.TrackListAdapter
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.flow.combine

suspend fun CategorySeriesFragment.collectSidebarHeader(adapter: TrackListAdapter, header: SidebarPanelHeader, rvList: RecyclerView) {
    combine(viewModel.visibleCategories, viewModel.favoriteState) { mode, _ -> mode }
        .collect { mode -> updateSidebarHeader(adapter, header, rvList, mode) }
}

/**
 * Lists the visible categories in the sidebar, numbered, with a heart on the favourite ones (a
 * quick second click on a numbered row toggles it); marks the selected one and counts them. While
 * nothing is selected, the first category is chosen, so its series show at start.
 */
fun CategorySeriesFragment.updateSidebarHeader(adapter: TrackListAdapter, header: SidebarPanelHeader, rvList: RecyclerView, mode: Any?) {
    val favorites = viewModel.favoriteState.value as Set<*>
    val rows = (mode as List<*>).mapIndexed { i, it -> val c = it as SeriesCategoryEntity; BrowseRow(c.id, c.name ?: "", 0, c.id in favorites, i + 1, false, 0x40) }
    adapter.submitList(rows)
    if (viewModel.selectedCategoryId.value == null && rows.isNotEmpty()) viewModel.selectCategory(rows[0].id)
    adapter.setSelectedId(viewModel.selectedCategoryId.value as String?)
    header.setCount(rows.size)
}

/** The sidebar binding as a launch block. */
class SidebarHeaderCollector(
    private val fragment: CategorySeriesFragment, private val adapter: TrackListAdapter,
    private val header: SidebarPanelHeader, private val rvList: RecyclerView, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectSidebarHeader(adapter, header, rvList)
}
