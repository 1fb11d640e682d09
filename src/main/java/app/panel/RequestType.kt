/*
 * The panel's V6 request modes; the payload carries each as its name in lower case.
 */
package app.panel

enum class RequestType {
    ACTIVE, RESTORE, CHANNELS, PACKAGES, MOVIES_CAT, MOVIES_LIST, MOVIES_LATEST,
    SERIES_CAT, SERIES_LIST, SERIES_LATEST, SEARCH_MOVIES, SEARCH_SERIES,
}
