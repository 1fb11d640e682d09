/*
 * A fragment that can log the user out: it holds the auth repository LogoutJob calls, and its
 * lifecycle scope runs the job (DialogClickListener's log-out confirm). settings.SettingsFragment
 * is the one kind.
 */
package app.account

import androidx.fragment.app.Fragment
import app.articles.ArticleRepository

abstract class LogoutOwner : Fragment() {
    lateinit var auth: ArticleRepository
}
