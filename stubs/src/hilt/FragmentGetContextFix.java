/*
 * Stand-in for Hilt's FragmentGetContextFix (the real one reads the flag through Hilt's
 * generated entry points). The app's hand-built component binds no DisableFragmentGetContextFix
 * value, and with none bound Hilt's documented default is not to use the fix, so
 * isFragmentGetContextFixDisabled answers true.
 */
package hilt;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return true;
    }
}
