/*
 * Keeps the sidebar list, progress bar and empty view in step with the content state and its
 * items.
 */
package app.series

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.widgets.EmptyStateView
import kotlinx.coroutines.flow.combine

suspend fun CategorySeriesFragment.collectSidebarContent(
    adapter: ContentAdapter,
    pb: ProgressBar,
    emptyView: EmptyStateView,
    rv: RecyclerView,
) {
    // Every change to either flow passes the latest pair to updateSidebarContent, but only after
    // each flow has emitted once.
    val sidebarContent = combine(
        viewModel.contentState,
        viewModel.contentItems,
    ) { state, items -> Pair(state, items) }

    sidebarContent.collect { updateSidebarContent(adapter, pb, emptyView, rv, it.first, it.second) }
}
