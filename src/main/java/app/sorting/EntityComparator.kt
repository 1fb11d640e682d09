/*
 * The grids' and lists' orderings, one comparator per kind: 7 past EPG programmes, newest first;
 * 9 and 10 movies by name A to Z and Z to A; 12 and 13 series by title A to Z and Z to A; 14
 * series by rating, highest first. Names compare without case; a missing rating counts as 0.
 */
package app.sorting

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto
import com.selvabex.saas.data.db.entities.MovieEntity
import com.selvabex.saas.data.db.entities.SeriesEntity

class EntityComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        7 -> compareValues((b as XtreamEpgEntryDto).startTimestamp, (a as XtreamEpgEntryDto).startTimestamp)
        9 -> byName((a as MovieEntity).displayName, (b as MovieEntity).displayName)
        10 -> byName((b as MovieEntity).displayName, (a as MovieEntity).displayName)
        12 -> byName((a as SeriesEntity).title, (b as SeriesEntity).title)
        13 -> byName((b as SeriesEntity).title, (a as SeriesEntity).title)
        else -> byRating((a as SeriesEntity).rating, (b as SeriesEntity).rating)
    }

    companion object {
        fun byName(a: String?, b: String?) = (a ?: "").compareTo(b ?: "", ignoreCase = true)

        /** Highest rating first. */
        fun byRating(a: String?, b: String?) =
            (b?.toDoubleOrNull() ?: 0.0).compareTo(a?.toDoubleOrNull() ?: 0.0)
    }
}
