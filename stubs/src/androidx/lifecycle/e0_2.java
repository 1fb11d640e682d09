/*
 * UI layer: shrunk name of androidx.lifecycle.ViewModelStoreOwner; g() is getViewModelStore.
 */
package androidx.lifecycle;

public interface e0_2 {
    ViewModelStore g();
}
