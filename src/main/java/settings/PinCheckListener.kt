/*
 * "Disable" in the disable-parental-lock dialog: tells the lock callback whether the PIN typed
 * is the stored one, with a toast when it is not.
 */
package settings

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast

class PinCheckListener(
    private val callback: ParentalLockCallback,
    private val editText: EditText,
    private val currentPin: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val ok = editText.text.toString().trim() == currentPin
        if (!ok) Toast.makeText(editText.context, "Wrong PIN", Toast.LENGTH_SHORT).show()
        callback(ok)
    }
}
