/*
 * Pairs the sidebar items with the sidebar selection and maps each pair through sidebarTransform.
 * It then passes the result to a SidebarCollector that is bound to the sidebar adapter, header and
 * list.
 */
package app.movies.detail

import app.movies.MoviesFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.flow.combine

private const val SIDEBAR = 1

class BindSidebarAction(
    private val fragment: MoviesFragment,
    private val sidebarAdapter: TrackListAdapter,
    private val header: SidebarPanelHeader,
    private val list: androidx.recyclerview.widget.RecyclerView,
) {
    suspend operator fun invoke() {
        // combine emits only once both flows have a value. After that it emits on each change to
        // either flow, using the latest value of the other.
        combine(fragment.viewModel.visibleCategories, fragment.viewModel.selectedCategory) { tracks, categories ->
            sidebarTransform(tracks, categories)
        }.collect(
            SidebarCollector(
                sidebarAdapter = sidebarAdapter,
                header = header,
                fragment = fragment,
                list = list,
                opcode = SIDEBAR,
            ),
        )
    }
}
