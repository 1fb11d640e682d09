/*
 * Builds one process-wide preferences DataStore in a static initializer, so every reader and
 * writer of the PrefKeys entries shares the same store and coroutine scope.
 */
package app.storage;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import android.content.Context;
import java.util.Collections;
import kotlin.properties.ReadOnlyProperty;

public abstract class AppDataStores {
    public static final KProperty[] $$delegatedProperties;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> appDataStore;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(AppDataStores.class, "appDataStore", "getAppDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        // Holds the single appDataStore property reference built just above.
        $$delegatedProperties = new KProperty[]{property};
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // A fresh job and the IO dispatcher are both passed into the scope built next.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        dispatcher.getClass();
        CoroutineScope dataStoreScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        // The store of the file datastore/settings.preferences_pb, with no migrations, runs in that
        // shared scope.
        appDataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("settings", null, context -> Collections.emptyList(), dataStoreScope);
    }
}
