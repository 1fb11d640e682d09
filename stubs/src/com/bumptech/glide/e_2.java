/*
 * UI layer: R8-merged holder of static helpers in a Glide package (other parts add theirs):
 *   n(activity, factory)  Hilt's DefaultViewModelFactories.getActivityFactory
 *   t(fragment, factory)  Hilt's DefaultViewModelFactories.getFragmentFactory
 *   c(value)              dagger.internal.Preconditions.checkNotNullFromProvides
 *   D(element)            kotlin.collections.CollectionsKt.listOf(element)
 * Without Hilt's generated code the view-model factory is the component's own when the component
 * the owner reaches is a ViewModelProvider.Factory, and the default factory otherwise.
 */
package com.bumptech.glide;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.b0;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

public final class e_2 {
    private e_2() {
    }

    public static b0 n(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return factory(activity, delegate);
    }

    public static b0 t(Fragment fragment, ViewModelProvider.Factory delegate) {
        return factory(fragment, delegate);
    }

    private static b0 factory(Object owner, ViewModelProvider.Factory delegate) {
        Object component = ((GeneratedComponentManager<?>) owner).generatedComponent();
        ViewModelProvider.Factory chosen = component instanceof ViewModelProvider.Factory
                ? (ViewModelProvider.Factory) component : delegate;
        return new b0() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass,
                    androidx.lifecycle.viewmodel.CreationExtras extras) {
                return chosen.create(modelClass, extras);
            }
        };
    }

    public static <T> T c(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> java.util.List<T> D(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
