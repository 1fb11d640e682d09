/*
 * The coroutine block SnapshotListener launches when the account document asks for a forced
 * logout: clears the stored session (and the monitor's listeners until the next login), clears
 * the flag on that document (so the next login stays), and opens the login screen in a fresh task.
 */
package app.notifications

import android.content.Intent
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.selvabex.saas.ui.login.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ForceLogoutTask(private val manager: PresenceManager, private val account: DocumentSnapshot, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.logout()
        FirebaseFirestore.getInstance().document("accounts/" + account.id).update("forceLogout", false)
        manager.context.startActivity(
            Intent(manager.context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
