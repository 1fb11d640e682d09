/*
 * The movie browse screen's list binding: observeListState runs the sidebar and the grid bindings
 * side by side; sidebarTransform turns the visible categories and the selected id into sidebar
 * rows (the smart rows favourites, continue watching and new first); SidebarCollector and
 * EmptyStateCollector put each result on screen, the first choosing the first category while none
 * is chosen.
 */
package app.movies.detail

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.movies.MoviesFragment
import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Binds the sidebar and the poster grid; both stop with the calling scope. */
fun CoroutineScope.observeListState(
    fragment: MoviesFragment, sidebarAdapter: TrackListAdapter, header: SidebarPanelHeader, list: RecyclerView,
    emptyAdapter: MovieListAdapter, progressBar: ProgressBar, emptyView: EmptyStateView, detailList: RecyclerView,
) {
    launch { BindSidebarAction(fragment, sidebarAdapter, header, list)() }
    launch { ShowEmptyStateAction(fragment, emptyAdapter, progressBar, emptyView, detailList)() }
}

/** The smart rows that the grid and LoadMovieCategoryAction know by id, above the categories. */
private val smartRows = listOf(
    BrowseRow("__favorites__", "Favorites", R.drawable.ic_favorite, false, null, false, 0x70),
    BrowseRow("__continue__", "Continue Watching", R.drawable.ic_play, false, null, false, 0x70),
    BrowseRow("__new__", "New Movies", R.drawable.ic_movies, false, null, false, 0x70),
)

/** The smart rows, then one row a category, with the selected id (null: nothing chosen yet). */
fun sidebarTransform(categories: Any?, selected: Any?): Pair<List<BrowseRow>, String?> =
    smartRows + (categories as List<*>).map { val c = it as MovieCategoryEntity; BrowseRow(c.id, c.name ?: "", 0, false, null, false, 0x70) } to selected as String?

/** Shows the sidebar rows, marks the selected one and counts them in the header. */
class SidebarCollector(
    private val sidebarAdapter: TrackListAdapter, private val header: SidebarPanelHeader,
    private val fragment: MoviesFragment, private val list: RecyclerView, opcode: Int,
) : FlowCollector<Pair<List<BrowseRow>, String?>> {
    override suspend fun emit(value: Pair<List<BrowseRow>, String?>) {
        sidebarAdapter.submitList(value.first)
        sidebarAdapter.setSelectedId(value.second)
        header.setCount(value.first.size - smartRows.size)
        // Nothing chosen yet: the first category is, as a click on it would.
        if (value.second == null) value.first.getOrNull(smartRows.size)?.let { fragment.viewModel.selectCategory(it.id) }
    }
}

/** Shows the posters; the spinner while loading, the empty view when nothing came. */
class EmptyStateCollector(
    private val emptyAdapter: MovieListAdapter, private val progressBar: ProgressBar,
    private val emptyView: EmptyStateView, private val detailList: RecyclerView, opcode: Int,
) : FlowCollector<Pair<List<*>, Boolean>> {
    override suspend fun emit(value: Pair<List<*>, Boolean>) {
        val (items, loading) = value
        emptyAdapter.submitList(items)
        progressBar.visibility = if (loading && items.isEmpty()) View.VISIBLE else View.GONE
        val empty = !loading && items.isEmpty()
        if (empty) emptyView.setState("No movies", 0, null)
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        detailList.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
