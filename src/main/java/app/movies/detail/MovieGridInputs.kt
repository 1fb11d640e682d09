/*
 * The movie grid's inputs: the chosen category's movies, the search results that replace them
 * when a search is active (null otherwise), and the chosen category id.
 */
package app.movies.detail

data class MovieGridInputs(@JvmField val movies: List<*>, @JvmField val preset: List<*>?, @JvmField val categoryId: String?)
