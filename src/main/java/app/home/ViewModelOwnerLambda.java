/*
 * Resolves an owner through a kotlin.Lazy holder each time it is called and returns either the owner's
 * view-model store or, for owners with a default factory, their default creation extras. HomeFragment builds
 * two of these over one holder, kinds 0 and 1, and passes them to its view-model delegate.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    /**
     * Only parity matters: 0, 2, 4 and 6 behave alike, while 1, 3, 5, every value above 6 and
     * every negative value take the second branch.
     */
    public final int kind;
    public final Object lazyOwner;

    /**
     * Only the holder is stored, so the owner itself is not resolved until invoke() runs.
     */
    public ViewModelOwnerLambda(Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    // even kinds read the owner's store, odd kinds its default extras
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    return factoryOwner.getDefaultViewModelCreationExtras();
                }
                // An owner without a default factory yields the shared CreationExtras.Empty value
                // instead of failing.
                return CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner2 : null;
                if (factoryOwner2 != null) {
                    return factoryOwner2.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner3 = owner3 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner3 : null;
                if (factoryOwner3 != null) {
                    return factoryOwner3.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.lazyOwner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner4 = owner4 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner4 : null;
                if (factoryOwner4 != null) {
                    return factoryOwner4.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
        }
    }
}
