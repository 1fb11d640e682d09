/*
 * Stand-in for Hilt's SavedStateHandleHolder as the activities use it: field extras
 * holds the creation extras (set while the activity lives, null after onDestroy), isInvalid() is
 * true while none are set.
 */
package hilt;

import androidx.lifecycle.viewmodel.CreationExtras;

public class SavedStateHandleHolder {
    public CreationExtras extras;

    public boolean isInvalid() {
        return extras == null;
    }
}
