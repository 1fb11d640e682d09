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
    private val fragment: CategorySeriesFragment,
    private val sidebarAdapter: TrackListAdapter,
    private val panelHeader: SidebarPanelHeader,
    private val sidebarList: RecyclerView,
    private val gridAdapter: ContentAdapter,
    private val loadingBar: ProgressBar,
    private val emptyStateView: EmptyStateView,
    private val grid: RecyclerView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until whenStarted returns, so callers resume only after it finishes.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        // The same view and adapter references held here go straight to the launcher; none are
        // copied or checked.
        fragment.viewLifecycleOwner.whenStarted(
            SeriesContentLauncher(
                fragment,
                sidebarAdapter,
                panelHeader,
                sidebarList,
                gridAdapter,
                loadingBar,
                emptyStateView,
                grid,
                null
            ) as suspend CoroutineScope.() -> Any?
        )
    }
}
