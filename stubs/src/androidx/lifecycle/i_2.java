/*
 * UI layer: shrunk name of androidx.lifecycle.HasDefaultViewModelProviderFactory; e() is
 * getDefaultViewModelCreationExtras.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface i_2 {
    CreationExtras e();
}
