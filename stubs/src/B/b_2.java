/*
 * UI layer: shrunk name of Hilt's SavedStateHandleHolder as the activities use it: field b holds
 * the creation extras (set while the activity lives, null after onDestroy), t() is isInvalid.
 */
package B;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class b_2 {
    public CreationExtras b;

    public boolean t() {
        return b == null;
    }
}
