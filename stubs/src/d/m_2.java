/*
 * UI layer: shrunk name of the app's activity base (androidx.activity.ComponentActivity, here
 * through AppCompatActivity so the AppCompat and Material views inflate): j is
 * addOnContextAvailableListener, d getDefaultViewModelProviderFactory, e
 * getDefaultViewModelCreationExtras.
 */
package d;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class m_2 extends AppCompatActivity {
    public final void j(e.a_2 listener) {
        addOnContextAvailableListener(context -> listener.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    public ViewModelProvider.Factory d() {
        return super.getDefaultViewModelProviderFactory();
    }

    public final CreationExtras e() {
        return getDefaultViewModelCreationExtras();
    }
}
