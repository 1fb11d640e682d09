/*
 * Watches the visible items together with the loading flag. It passes each latest pair to an
 * EmptyStateCollector that updates the progress bar, the empty view and the detail list.
 */
package app.movies.detail

import app.movies.MoviesFragment
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.widgets.EmptyStateView
import kotlinx.coroutines.flow.combine

private const val EMPTY_STATE = 2

class ShowEmptyStateAction(
    private val fragment: MoviesFragment,
    private val emptyAdapter: MovieListAdapter,
    private val progressBar: ProgressBar,
    private val emptyView: EmptyStateView,
    private val detailList: androidx.recyclerview.widget.RecyclerView,
) {
    suspend operator fun invoke() {
        // A change to either flow gives a new pair. For example, loading turning false while the
        // items stay the same still emits a pair with the same items.
        combine(
            fragment.viewModel.uiState,
            fragment.viewModel.loading,
        ) { visible, loading ->
            (visible as List<*>) to (loading as Boolean)
        }.collect(
            EmptyStateCollector(
                emptyAdapter = emptyAdapter,
                progressBar = progressBar,
                emptyView = emptyView,
                detailList = detailList,
                opcode = EMPTY_STATE,
            ),
        )
    }
}
