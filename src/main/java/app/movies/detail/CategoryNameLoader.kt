/*
 * Looks up a category's display name by id from the activity's DAO, returning null when none
 * matches.
 */
package app.movies.detail

import com.selvabex.saas.ui.movies.MovieDetailActivity

class CategoryNameLoader(
    private val activity: MovieDetailActivity,
    private val categoryId: String,
) {
    suspend fun load(): String? {
        val dao = activity.dao

        return dao.getAllCategories().firstOrNull { it.id == categoryId }?.name
    }
}
