/*
 * Stand-in for Hilt's FragmentComponentManager, without generated code:
 * generatedComponent() is the component the Application holds. Its static helpers (findActivity,
 * createContextWrapper) are the real class's, which the fragments call directly.
 */
package hilt;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

public final class FragmentComponentManager {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        return ((GeneratedComponentManager<?>) fragment.requireActivity().getApplication()).generatedComponent();
    }
}
