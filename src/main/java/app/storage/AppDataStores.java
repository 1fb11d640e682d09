/*
 * Builds one process-wide preferences DataStore in a static initializer, so every reader and
 * writer of the PrefKeys entries shares the same store and coroutine scope.
 */
package app.storage;

import async.Defaults;
import kotlinx.coroutines.CompletableJob;
import async.ScopeFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.PropertyReference1Impl;
import internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import store.DataStoreImpl;
import androidx.datastore.preferences.core.PreferencesSerializer;

public abstract class AppDataStores {
    public static final KProperty[] $$delegatedProperties;
    public static final DataStoreImpl appDataStore;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(AppDataStores.class, "appDataStore", "getAppDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.factory.getClass();
        // Holds the single appDataStore property reference built just above.
        $$delegatedProperties = new KProperty[]{property};
        PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
        CoroutineDispatcher dispatcher = Defaults.ioDispatcher;
        // A fresh job and the IO dispatcher are both passed into the scope built next.
        CompletableJob job = ScopeFactory.createJob();
        dispatcher.getClass();
        CoroutineScope dataStoreScope = ScopeFactory.createScope(dispatcher.plus(job));
        // The store reads and writes through PreferencesSerializer within that shared scope.
        appDataStore = new DataStoreImpl("settings", serializer, dataStoreScope);
    }
}
