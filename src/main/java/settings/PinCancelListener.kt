/*
 * A parental-lock dialog dismissed with Back: the lock callback hears false (mode 0, disabling)
 * or null (mode 1, setting a PIN), so the switch goes back to where it was.
 */
package settings

import android.content.DialogInterface

class PinCancelListener(private val mode: Int, private val callback: ParentalLockCallback) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        callback(if (mode == 0) false else null)
    }
}
