// Stub for androidx.fragment FragmentViewLifecycleOwner (package-private in fragment): its saved-state registry controller
package fragments;

import androidx.savedstate.SavedStateRegistryController;

public abstract class FragmentViewLifecycleOwner {
    public SavedStateRegistryController savedStateRegistryController;
}
