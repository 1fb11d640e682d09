/*
 * Loads every stored series and returns the first whose id matches, or null when none does.
 */
package app.series

import com.selvabex.saas.data.db.entities.SeriesEntity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

suspend fun findSeries(activity: SeriesEpisodesActivity, seriesId: String): SeriesEntity? =
    activity.dao.getAllSeries().firstOrNull { it.id == seriesId }
