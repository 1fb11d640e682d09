/*
 * UI layer: a shrunk name R8 gave two library classes. As Hilt's SavedStateHandleHolder (the
 * activities): field b holds the creation extras (set while the activity lives, null after
 * onDestroy), t() is isInvalid. As an androidx.core impl class (app/insets, f3): the (Object, int)
 * constructor, which keeps nothing.
 */
package B;

import androidx.lifecycle.viewmodel.CreationExtras;

public class b_2 {
    public CreationExtras b;

    public b_2() {
    }

    public b_2(Object owner, int kind) {
    }

    public boolean t() {
        return b == null;
    }
}
