/*
 * Returns true if isAdultContent flags the series id, the title of the series matching
 * activity.seriesId, or that series' category name; each check stops early on a match.
 */
package app.series

import dao.SeriesDao
import app.util.AppHelpers
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

class SeriesCategoryNameCoroutine(
    val activity: SeriesEpisodesActivity,
    val seriesId: String
) {
    suspend fun run(): Boolean {
        if (AppHelpers.isAdultContent(seriesId)) return true
        val dao: SeriesDao = activity.dao
        val seriesName = dao.getAllSeries()
            .find { it.id == activity.seriesId }
        if (AppHelpers.isAdultContent(seriesName?.title)) return true
        // A missing series or a null category id falls back to isAdultContent(null).
        val catId: String? = seriesName?.categoryId ?: return AppHelpers.isAdultContent(null)
        val dao2: SeriesDao = activity.dao
        val catName = dao2.getAllCategories().find { it.id == catId }
        return AppHelpers.isAdultContent(catName?.name)
    }
}
