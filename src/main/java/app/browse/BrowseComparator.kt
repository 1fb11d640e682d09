/*
 * The movie grid's rating order (kind 3), highest first, for the browse view model's sort.
 */
package app.browse

import app.sorting.EntityComparator
import com.selvabex.saas.data.db.entities.MovieEntity

class BrowseComparator(viewModel: Any?, kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) =
        EntityComparator.byRating((a as MovieEntity).rating, (b as MovieEntity).rating)
}
