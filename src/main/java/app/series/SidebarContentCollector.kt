/*
 * Keeps the sidebar list, progress bar and empty view in step with the content state and its
 * items.
 */
package app.series

import android.view.View
import android.widget.ProgressBar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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
        viewModel.loading,
        viewModel.gridItems,
    ) { state, items -> Pair(state, items) }

    sidebarContent.collect { updateSidebarContent(adapter, pb, emptyView, rv, it.first, it.second) }
}

/** Shows the series; the spinner while loading, the empty view (with the error, if any) when none came. */
fun CategorySeriesFragment.updateSidebarContent(adapter: ContentAdapter, pb: ProgressBar, emptyView: EmptyStateView, rv: RecyclerView, loading: Any?, items: Any?) {
    val list = items as List<*>
    adapter.submitList(list)
    pb.visibility = if (loading == true && list.isEmpty()) View.VISIBLE else View.GONE
    val empty = loading != true && list.isEmpty()
    if (empty) emptyView.setState("No series", 0, viewModel.error.value as String?)
    emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    rv.visibility = if (empty) View.GONE else View.VISIBLE
}

/** The grid binding as a launch block. */
class SidebarContentCollector(
    private val fragment: CategorySeriesFragment, private val adapter: ContentAdapter, private val pb: ProgressBar,
    private val emptyView: EmptyStateView, private val rv: RecyclerView, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectSidebarContent(adapter, pb, emptyView, rv)
}
