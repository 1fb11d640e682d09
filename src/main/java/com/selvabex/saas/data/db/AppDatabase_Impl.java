/*
 * Declares the eight tables watched for invalidation, builds the framework open helper from the
 * configuration, and reports no auto-migrations and no type converters. It also hands out one
 * lazily created instance of each DAO. All DAO getters use the same double-checked pattern: an
 * unlocked read of a volatile field, then creation under the database's own monitor, so concurrent
 * first calls still end with a single instance.
 */
package com.selvabex.saas.data.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

import dao.AppDatabaseHolder;
import dao.CacheDao;
import dao.InsertAdapter;
import dao.KeyDao;
import dao.ProfileDao;
import dao.SqlStatement;
import dao.StateDao;

import androidx.room.DatabaseConfiguration;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callbacks.IndexedCallback;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is written once under synchronized(this); volatile lets the unlocked fast
     * path see a fully constructed instance.
     */
    public volatile AppDatabaseHolder appDatabaseHolder;
    public volatile CacheDao cacheDao;
    public volatile StateDao stateDao;
    public volatile KeyDao keyDao;
    public volatile ProfileDao profileDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two maps are passed empty; the tracked names are the eight tables listed after them.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new IndexedCallback(this, 7), IndexedCallback.IDENTITY_HASH);
        Context context = (Context) configuration.context;
        // A null context in the configuration fails here, before any helper is created.
        Intrinsics.checkNotNullParameter(context, "context");
        return new FrameworkSQLiteOpenHelper(context, (String) configuration.name, callback, false, false);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // Returns a new empty list on every call, so callers get no migrations and changes to the
        // returned list do not affect later calls.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, declaring that none of them needs a type
        // converter.
        Map hashMap = new HashMap();
        hashMap.put(AppDatabaseHolder.class, Collections.emptyList());
        hashMap.put(CacheDao.class, Collections.emptyList());
        hashMap.put(StateDao.class, Collections.emptyList());
        hashMap.put(KeyDao.class, Collections.emptyList());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final KeyDao getKeyDao() {
        // Fast path without locking; after the first creation, every call returns here.
        if (this.keyDao != null) {
            return this.keyDao;
        }
        KeyDao dao;
        synchronized (this) {
            // Rechecked under the lock because another thread may have created the DAO between the
            // unlocked read and acquiring the monitor.
            if (this.keyDao == null) {
                this.keyDao = new KeyDao(this);
            }
            // Read into a local inside the lock so the returned instance is the one seen under
            // synchronization.
            dao = this.keyDao;
        }
        return dao;
    }

    @Override
    public final AppDatabaseHolder getAppDatabaseHolder() {
        if (this.appDatabaseHolder != null) {
            return this.appDatabaseHolder;
        }
        AppDatabaseHolder holder;
        synchronized (this) {
            if (this.appDatabaseHolder == null) {
                this.appDatabaseHolder = new AppDatabaseHolder(this);
            }
            holder = this.appDatabaseHolder;
        }
        return holder;
    }

    @Override
    public final CacheDao getCacheDao() {
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        CacheDao dao;
        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new CacheDao(this);
            }
            dao = this.cacheDao;
        }
        return dao;
    }

    @Override
    public final StateDao getStateDao() {
        if (this.stateDao != null) {
            return this.stateDao;
        }
        StateDao stateDao;
        synchronized (this) {
            if (this.stateDao == null) {
                this.stateDao = new StateDao(this);
            }
            stateDao = this.stateDao;
        }
        return stateDao;
    }

    @Override
    public final ProfileDao getProfileDao() {
        if (this.profileDao != null) {
            return this.profileDao;
        }
        ProfileDao dao;
        synchronized (this) {
            if (this.profileDao == null) {
                // Unlike the other DAOs, ProfileDao is built with a no-arg constructor and wired
                // field by field. It is stored in profileDao only after database, insertAdapter
                // and statement are set, so the fast path never sees a half-wired instance.
                ProfileDao impl = new ProfileDao();
                impl.database = this;
                impl.insertAdapter = new InsertAdapter(this, 7);
                impl.statement = new SqlStatement(this, 17);
                new SqlStatement(this, 18);
                this.profileDao = impl;
            }
            dao = this.profileDao;
        }
        return dao;
    }
}
