/*
 * Library rename: the `by preferencesDataStore(name, scope = …)` delegate of datastore-preferences
 * (its PreferenceDataStoreSingletonDelegate) under a readable name. getValue(context, property)
 * gives the one DataStore of the file datastore/<name>.preferences_pb. The serializer argument is
 * the PreferencesSerializer the real delegate uses on its own, so it is not passed on.
 */
package store;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;
import java.util.Collections;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class DataStoreImpl implements ReadOnlyProperty<Context, DataStore<Preferences>> {
    private final ReadOnlyProperty<Context, DataStore<Preferences>> delegate;

    public DataStoreImpl(String name, PreferencesSerializer serializer, CoroutineScope scope) {
        delegate = PreferenceDataStoreDelegateKt.preferencesDataStore(name, null, context -> Collections.emptyList(), scope);
    }

    @Override
    public DataStore<Preferences> getValue(Context thisRef, KProperty<?> property) {
        return delegate.getValue(thisRef, property);
    }
}
