/*
 * The parental PIN gate before locked or adult content: with no PIN set it lets everything
 * through; otherwise it asks for the PIN in a dialog and answers whether the stored one was typed
 * ("Wrong PIN" otherwise). Cancelling the dialog answers false.
 */
package watch

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.storage.ContextHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object AccessGate {
    suspend fun confirm(context: Context, storage: ContextHolder): Boolean {
        val pin = storage.load().parentalPin
        if (pin.isEmpty()) return true
        return suspendCancellableCoroutine { cont ->
            val field = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            val dialog = AlertDialog.Builder(context)
                .setTitle("Enter PIN")
                .setView(field)
                .setPositiveButton("OK") { _, _ ->
                    val ok = field.text.toString().trim() == pin
                    if (!ok) Toast.makeText(context, "Wrong PIN", Toast.LENGTH_SHORT).show()
                    if (cont.isActive) cont.resume(ok)
                }
                .setNegativeButton("Cancel", null)
                .setOnDismissListener { if (cont.isActive) cont.resume(false) }
                .show()
            cont.invokeOnCancellation { dialog.dismiss() }
        }
    }
}
