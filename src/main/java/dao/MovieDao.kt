/*
 * Movies DAO: movie_table and movie_Cat_table. Movies are stored and read whole; a category's
 * movies are found by categoryId.
 */
package dao

import android.database.Cursor
import androidx.core.content.contentValuesOf
import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.AppDatabase
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.data.db.entities.MovieEntity

/**
 * The suspend readers run their query through io, off the main thread; movies and both inserts run
 * on the caller's thread, which is how DaoListCallable calls the inserts.
 */
class MovieDao(db: AppDatabase) : AppDao() {
    init { database = db }

    suspend fun getAllMovies(): List<MovieEntity> = io { rows("SELECT * FROM movie_table", row = ::movie) }

    /**
     * Exact match on the bound id: a parent category's id does not find movies filed under its
     * sub-categories.
     */
    suspend fun getMoviesByCategory(categoryId: String): List<MovieEntity> = io { rows("SELECT * FROM movie_table WHERE categoryId = ?", categoryId, row = ::movie) }

    suspend fun getAllCategories(): List<MovieCategoryEntity> = io {
        // Ascending viewOrder; in SQLite, rows with a NULL viewOrder come first.
        rows("SELECT * FROM movie_Cat_table ORDER BY viewOrder") {
            MovieCategoryEntity(it.text("id")!!, it.text("name"), it.int("viewOrder"), it.text("parentId"), it.text("icon"))
        }
    }

    /**
     * The query must return every column that movie reads, or getColumnIndexOrThrow fails.
     */
    fun movies(query: SupportSQLiteQuery): List<MovieEntity> = rows(query, ::movie)

    /**
     * viewOrder is read as text, matching MovieEntity's String field, while categories read it as
     * Int; only id must be non-null.
     */
    private fun movie(c: Cursor) = MovieEntity(c.text("id")!!, c.text("displayName"), c.text("streamIcon"), c.text("categoryId"),
        c.text("viewOrder"), c.text("streamUrl"), c.text("rating"), c.text("addedDate"), c.text("containerExtension"),
        c.text("year"), c.text("genre"), c.text("plot"), c.text("cast"), c.text("backdrop"))

    /**
     * The whole list goes in one transaction; a movie whose key is already stored replaces that
     * row, and an empty list writes nothing.
     */
    fun insertMovies(movies: List<MovieEntity>) = put("movie_table", movies.map {
        contentValuesOf("id" to it.id, "displayName" to it.displayName, "streamIcon" to it.streamIcon, "categoryId" to it.categoryId,
            "viewOrder" to it.viewOrder, "streamUrl" to it.streamUrl, "rating" to it.rating, "addedDate" to it.addedDate,
            "containerExtension" to it.containerExtension, "year" to it.year, "genre" to it.genre, "plot" to it.plot,
            "cast" to it.cast, "backdrop" to it.backdrop)
    })

    fun insertCategories(categories: List<MovieCategoryEntity>) = put("movie_Cat_table", categories.map {
        contentValuesOf("id" to it.id, "name" to it.name, "viewOrder" to it.viewOrder, "parentId" to it.parentId, "icon" to it.icon)
    })
}
