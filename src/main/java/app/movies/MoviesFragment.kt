/*
 * The Movies section (BrowseViewModel): a sidebar of movie categories (the smart rows favourites,
 * continue watching and new among them; adult ones hidden by the hide-adult setting) under a
 * header with search and sort, beside a poster grid. A category chosen in the sidebar loads its
 * movies; typing filters the categories and, after a pause, searches the movies; the sort pills
 * order the grid (default, A-Z, Z-A, rating); a poster opens MovieDetailActivity. The view model
 * comes from the application component's factory; ObserveListStateAction binds both lists while
 * the view is started.
 */
package app.movies

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.focus.GridNavState
import app.movies.detail.BrowseViewModel
import app.movies.detail.FocusRecyclerAction
import app.movies.detail.FocusTopAction
import app.movies.detail.MovieListAdapter
import app.movies.detail.MovieSelectionHandler
import app.movies.detail.ObserveListStateAction
import app.movies.detail.TrackListAdapter
import com.selvabex.saas.R
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import sidebar.SortOrder

class MoviesFragment : Fragment(), GeneratedComponentManager<Any> {
    val viewModel: BrowseViewModel by lazy { ViewModelProvider(this)[BrowseViewModel::class.java] }

    override fun generatedComponent(): Any = (requireActivity().application as GeneratedComponentManager<*>).generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.android.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_movies, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val header = view.requireViewById<SidebarPanelHeader>(R.id.sidebarHeader)
        val sidebar = view.requireViewById<RecyclerView>(R.id.categoryList)
        val grid = view.requireViewById<RecyclerView>(R.id.contentGrid)
        header.setLabel("MOVIES")
        header.setSearchHint("Search categories or movies…")
        header.setOnHomeTap(FocusTopAction(this, 0))
        header.setOnSearchChanged { text ->
            viewModel.searchQuery.value = text.toString()
            viewModel.filterText.value = text.toString()
            Unit
        }
        SidebarPanelHeader.bindSortOptions(header) { order -> viewModel.sortOrder.value = order as SortOrder; Unit }
        // Wider landscape screens get more columns, as on the series screen.
        val width = resources.configuration.screenWidthDp
        val span = if (width >= 1280) 6 else if (width >= 960) 5 else 4
        val posters = MovieListAdapter(
            MovieSelectionHandler { movie ->
                startActivity(
                    Intent(requireContext(), MovieDetailActivity::class.java).putExtra("movie_id", movie.id)
                        .putExtra("movie_title", movie.displayName).putExtra("movie_poster", movie.streamIcon),
                )
            },
            GridNavState(grid, FocusRecyclerAction(sidebar, 1)),
        )
        grid.adapter = posters
        grid.layoutManager = GridLayoutManager(requireContext(), span)
        grid.nextFocusLeftId = R.id.categoryList
        val categories = TrackListAdapter({ id -> viewModel.selectCategory(id as String); Unit }, null, null, FocusTopAction(this, 1), null, 16)
        sidebar.adapter = categories
        sidebar.layoutManager = LinearLayoutManager(requireContext())
        sidebar.nextFocusRightId = R.id.contentGrid
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveListStateAction(
                this@MoviesFragment, categories, header, sidebar, posters,
                view.requireViewById<ProgressBar>(R.id.contentProgress), view.requireViewById<EmptyStateView>(R.id.contentEmpty), grid,
            )()
        }
    }
}
