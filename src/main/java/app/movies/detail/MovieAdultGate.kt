/*
 * The movie grid's adult gate: whether adult titles are hidden and the ids of the categories that
 * are hidden with them. A value with equality, so the combined flows skip repeats.
 */
package app.movies.detail

data class MovieAdultGate(@JvmField val enabled: Boolean, @JvmField val blockedCategoryIds: Set<*>)
