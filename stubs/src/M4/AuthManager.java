/*
 * Library name: shrunk name of dagger.internal.DoubleCheck, the lazy, double-checked provider that
 * makes a binding a singleton; the repositories also take it as dagger.Lazy. Built on the real
 * DoubleCheck.
 */
package M4;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AuthManager<T> implements Provider<T>, Lazy<T> {
    private final Provider<T> instance;

    public AuthManager(Provider<T> provider) {
        instance = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return instance.get();
    }
}
