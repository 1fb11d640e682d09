/*
 * UI layer: shrunk name of androidx.lifecycle.ViewModelProvider.Factory, as returned by the
 * view-model factory overrides (com.bumptech.glide.e_2.n / t).
 */
package androidx.lifecycle;

public interface b0 extends ViewModelProvider.Factory {
}
