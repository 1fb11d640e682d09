/*
 * UI layer: shrunk name of BackStackRecord, a thin wrapper over a real FragmentTransaction of the
 * manager q: b(op) hides or shows, e(container, fragment, tag, 1) adds, o is reordering allowed,
 * d(allowStateLoss, ...) commits.
 */
package k0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class a_2 {
    public final K_2 q;
    public boolean o;
    private final FragmentTransaction transaction;

    public a_2(K_2 manager) {
        q = manager;
        transaction = manager.a.beginTransaction();
    }

    public void b(S_2 op) {
        if (op.a == 4) {
            transaction.hide(op.b);
        } else {
            transaction.show(op.b);
        }
    }

    public void e(int containerId, Fragment fragment, String tag, int cmd) {
        transaction.add(containerId, fragment, tag);
    }

    public int d(boolean allowStateLoss, boolean unused) {
        transaction.setReorderingAllowed(o);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
