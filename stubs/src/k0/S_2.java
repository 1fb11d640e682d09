/*
 * UI layer: shrunk name of FragmentTransaction.Op: a command (4 = hide, 5 = show) on a fragment,
 * given to k0.a_2.b.
 */
package k0;

import androidx.fragment.app.Fragment;

public final class S_2 {
    public final int a;
    public final Fragment b;

    public S_2(int cmd, Fragment fragment) {
        a = cmd;
        b = fragment;
    }
}
