// Stub for the saved-state holder of FragmentViewLifecycleOwner, under the name TaskRunner uses
package fragments;

import androidx.savedstate.SavedStateRegistryController;

public abstract class StateHost {
    public SavedStateRegistryController registry;
}
