/*
 * The outcome of a parental-lock dialog. Mode 1 (turning the lock on) gets the new PIN from
 * "Save", or null when cancelled: four digits set it (SwitchToggleJob), anything else leaves the
 * lock off. Mode 0 (turning it off) gets whether the current PIN was given: true clears it
 * (SwitchDescriptionJob), false leaves the lock on.
 */
package settings

import android.widget.TextView
import android.widget.Toast
import app.account.ResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.launch

class ParentalLockCallback(
    private val toggle: MaterialSwitch,
    private val fragment: SettingsFragment,
    private val status: TextView,
    private val mode: Int,
) : ResultCallback {
    override fun invoke(result: Any?) {
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        if (mode == 1 && result is String && result.matches(Regex("\\d{4}"))) {
            scope.launch { SwitchToggleJob(fragment, result, toggle, status).execute() }
        } else if (mode == 0 && result == true) {
            scope.launch { SwitchDescriptionJob(fragment, toggle, status).execute() }
        } else {
            if (result is String) Toast.makeText(fragment.requireContext(), "The PIN must be 4 digits", Toast.LENGTH_SHORT).show()
            toggle.isChecked = mode == 0
            SettingsFragment.updateSwitchStatus(fragment, toggle, status)
        }
    }
}
