/*
 * Builds a SeriesContentLauncher from the fragment, adapters and sidebar views, and passes it to whenStarted
 * on the fragment's view lifecycle owner when invoked.
 */
package app.series

import android.widget.ProgressBar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.RecyclerView
import app.movies.detail.TrackListAdapter
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader

class SidebarLoader(
    private val viewModel: CategorySeriesFragment,
    private val dataSource: TrackListAdapter,
    private val panelHeader: SidebarPanelHeader,
    private val listView: RecyclerView,
    private val listAdapter: ContentAdapter,
    private val loadingBar: ProgressBar,
    private val emptyStateView: EmptyStateView,
    private val recyclerView: RecyclerView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until whenStarted returns, so callers resume only after it finishes.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        // The same view and adapter references held here go straight to the launcher; none are
        // copied or checked.
        viewModel.viewLifecycleOwner.whenStarted(
            SeriesContentLauncher(
                viewModel,
                dataSource,
                panelHeader,
                listView,
                listAdapter,
                loadingBar,
                emptyStateView,
                recyclerView,
                null
            ) as suspend CoroutineScope.() -> Any?
        )
    }
}
