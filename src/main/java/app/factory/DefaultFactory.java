/*
 * The view-model factory producer of the fragments' viewModels() delegates: the owner's default
 * factory when the owner has one, else the fragment's.
 */
package app.factory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0<Object> {
    public final Fragment fragment;
    public final Lazy<?> owner;

    public DefaultFactory(int kind, Fragment fragment, Lazy<?> owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
