// Stub for androidx.fragment FragmentViewLifecycleOwner (package-private), under the name TaskRunner uses
package fragments;

import android.os.Bundle;

public abstract class FragmentRecord {
    public StateHost stateHost;
    public Bundle savedState;
}
