/*
 * UI layer: shrunk name of androidx.fragment.app.FragmentManager, a view of a real manager (one
 * view per manager, so views compare by identity as managers do). D is findFragmentByTag; field
 * c (the fragment store, here the same view) has p() = getFragments.
 */
package k0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class K_2 {
    private static final Map<FragmentManager, WeakReference<K_2>> VIEWS = new WeakHashMap<>();
    public final FragmentManager a;
    public final K_2 c = this;

    private K_2(FragmentManager manager) {
        a = manager;
    }

    public static synchronized K_2 of(FragmentManager manager) {
        WeakReference<K_2> ref = VIEWS.get(manager);
        K_2 view = ref == null ? null : ref.get();
        if (view == null) {
            view = new K_2(manager);
            VIEWS.put(manager, new WeakReference<>(view));
        }
        return view;
    }

    public Fragment D(String tag) {
        return a.findFragmentByTag(tag);
    }

    public List<Fragment> p() {
        return a.getFragments();
    }
}
