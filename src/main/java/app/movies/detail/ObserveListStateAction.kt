/*
 * Runs observeListState with the sidebar and detail views only while the fragment's view lifecycle
 * is at least started.
 */
package app.movies.detail

import app.movies.MoviesFragment
import android.widget.ProgressBar
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader

class ObserveListStateAction(
    private val fragment: MoviesFragment,
    private val sidebarAdapter: TrackListAdapter,
    private val header: SidebarPanelHeader,
    private val list: androidx.recyclerview.widget.RecyclerView,
    private val emptyAdapter: MovieListAdapter,
    private val progressBar: ProgressBar,
    private val emptyView: EmptyStateView,
    private val detailList: androidx.recyclerview.widget.RecyclerView,
) {
    suspend operator fun invoke() {
        // whenStarted pauses the block when the view falls below started and resumes it when the
        // view is started again. The block is cancelled when the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.whenStarted {
            observeListState(fragment, sidebarAdapter, header, list, emptyAdapter, progressBar, emptyView, detailList)
        }
    }
}
