/*
 * Stand-in for Hilt's DefaultViewModelFactories (its real getActivityFactory and
 * getFragmentFactory need Hilt's generated entry points):
 *   getActivityFactory(activity, factory)
 *   getFragmentFactory(fragment, factory)
 * Without Hilt's generated code the view-model factory is the component's own when the component
 * the owner reaches is a ViewModelProvider.Factory, and the default factory otherwise.
 */
package hilt.android.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return factory(activity, delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return factory(fragment, delegate);
    }

    private static ViewModelProvider.Factory factory(Object owner, ViewModelProvider.Factory delegate) {
        Object component = ((GeneratedComponentManager<?>) owner).generatedComponent();
        ViewModelProvider.Factory chosen = component instanceof ViewModelProvider.Factory
                ? (ViewModelProvider.Factory) component : delegate;
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass,
                    androidx.lifecycle.viewmodel.CreationExtras extras) {
                return chosen.create(modelClass, extras);
            }
        };
    }
}
