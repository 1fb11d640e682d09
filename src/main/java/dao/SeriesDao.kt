/*
 * Series DAO: series_table (category in the column catid) and seriesCat_table. Series of a
 * category are added or replaced; the whole catalogue or the category list can be replaced at once.
 */
package dao

import android.database.Cursor
import androidx.core.content.contentValuesOf
import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.AppDatabase
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import com.selvabex.saas.data.db.entities.SeriesEntity

class SeriesDao(db: AppDatabase) : AppDao() {
    init { database = db }

    suspend fun getAllSeries(): List<SeriesEntity> = io { rows("SELECT * FROM series_table", row = ::series) }

    suspend fun getSeriesByCategory(categoryId: String): List<SeriesEntity> = io { rows("SELECT * FROM series_table WHERE catid = ?", categoryId, row = ::series) }

    fun series(query: SupportSQLiteQuery): List<SeriesEntity> = rows(query, ::series)

    suspend fun getAllCategories(): List<SeriesCategoryEntity> = io {
        // Rows come back sorted by viewOrder. A null id throws through !!, while name, icon and
        // parentId may be null.
        rows("SELECT * FROM seriesCat_table ORDER BY viewOrder") {
            SeriesCategoryEntity(it.text("id")!!, it.text("name"), it.text("icon"), it.int("viewOrder"), it.text("parentId"))
        }
    }

    /**
     * Unlike replaceAllSeries, nothing is deleted first, so series not in the list keep their
     * rows.
     */
    suspend fun insertSeries(series: List<SeriesEntity>) = io { putSeries(series) }

    /**
     * Every series row is deleted before the list is written, so an empty list leaves series_table
     * empty.
     */
    suspend fun replaceAllSeries(series: List<SeriesEntity>) = io(true) {
        exec("DELETE FROM series_table")
        putSeries(series)
    }

    /**
     * Same delete-then-write order as replaceAllSeries, over the category table; each category
     * becomes one row whose columns match its property names.
     */
    suspend fun replaceAllCategories(categories: List<SeriesCategoryEntity>) = io(true) {
        exec("DELETE FROM seriesCat_table")
        put("seriesCat_table", categories.map {
            contentValuesOf("id" to it.id, "name" to it.name, "icon" to it.icon, "viewOrder" to it.viewOrder, "parentId" to it.parentId)
        })
    }

    /**
     * Every property goes to the column of the same name except categoryId, which is stored as
     * catid; the whole list goes to put in one call.
     */
    private fun putSeries(series: List<SeriesEntity>) = put("series_table", series.map {
        contentValuesOf("id" to it.id, "title" to it.title, "icon" to it.icon, "catid" to it.categoryId, "genre" to it.genre,
            "plot" to it.plot, "cast" to it.cast, "rating" to it.rating, "director" to it.director,
            "releaseDate" to it.releaseDate, "iconBig" to it.iconBig, "backdrop" to it.backdrop)
    })

    /**
     * Columns are read by name, so their order in SELECT * does not matter. A null id throws
     * through !!, while every other column may be null.
     */
    private fun series(c: Cursor) = SeriesEntity(c.text("id")!!, c.text("title"), c.text("icon"), c.text("catid"), c.text("genre"),
        c.text("plot"), c.text("cast"), c.text("rating"), c.text("director"), c.text("releaseDate"), c.text("iconBig"), c.text("backdrop"))
}
