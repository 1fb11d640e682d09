/*
 * A fragment that can log the user out: it holds the auth repository LogoutJob calls, and its
 * lifecycle scope runs the job (DialogClickListener's log-out confirm). settings.SettingsFragment
 * is the one kind.
 */
package app.account

import app.articles.ArticleRepository

abstract class LogoutOwner : k0.v_2() {
    lateinit var auth: ArticleRepository
}
