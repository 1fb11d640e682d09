/*
 * Runs the fragment's authentication check as a suspending call, returning once it finishes.
 */
package app.livetv

suspend fun LiveTvFragment.validateAuth() {
    auth.authenticate()
}
