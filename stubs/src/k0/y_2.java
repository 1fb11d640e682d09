/*
 * UI layer: shrunk name of androidx.fragment.app.FragmentActivity; m() is
 * getSupportFragmentManager, as the k0.K_2 view of it.
 */
package k0;

public class y_2 extends d.m_2 {
    public final K_2 m() {
        return K_2.of(getSupportFragmentManager());
    }
}
