/*
 * The update state when Remote Config offers no newer build (beside UpdateInfo).
 */
package app.update

object NoUpdate
