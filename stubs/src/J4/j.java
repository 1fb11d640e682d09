/*
 * UI layer: shrunk name of Hilt's ViewComponentManager.FragmentContextWrapper: a context wrapper
 * over the real one that FragmentComponentManager.createContextWrapper builds for the fragment.
 */
package J4;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class j extends ContextWrapper {
    public j(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public j(LayoutInflater base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }
}
