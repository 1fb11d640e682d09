/*
 * What a panel request is for, which decides where host failover starts: LOGIN walks the login
 * host list from the current pick (and moves it on), LIVE and MOVIE_SERIES first try the
 * configured live or movie/series host.
 */
package app.panel

enum class PanelAction { LOGIN, LIVE, MOVIE_SERIES }
