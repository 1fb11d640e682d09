// Stub for the androidx.fragment Fragment members TaskRunner case 27 touches (package-private in fragment): the view lifecycle owner and the saved view registry state
package fragments;

import android.os.Bundle;

public abstract class Fragment {
    public FragmentViewLifecycleOwner viewLifecycleOwner;
    public Bundle savedViewRegistryState;
}
