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

import dao.LiveChannelDao;
import dao.MovieDao;
import dao.InsertAdapter;
import dao.FavoritesDao;
import dao.WatchHistoryDao;
import dao.SqlStatement;
import dao.SeriesDao;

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
    public volatile LiveChannelDao liveChannelDao;
    public volatile MovieDao movieDao;
    public volatile SeriesDao seriesDao;
    public volatile FavoritesDao favoritesDao;
    public volatile WatchHistoryDao watchHistoryDao;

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
        hashMap.put(LiveChannelDao.class, Collections.emptyList());
        hashMap.put(MovieDao.class, Collections.emptyList());
        hashMap.put(SeriesDao.class, Collections.emptyList());
        hashMap.put(FavoritesDao.class, Collections.emptyList());
        hashMap.put(WatchHistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final FavoritesDao getFavoritesDao() {
        // Fast path without locking; after the first creation, every call returns here.
        if (this.favoritesDao != null) {
            return this.favoritesDao;
        }
        FavoritesDao dao;
        synchronized (this) {
            // Rechecked under the lock because another thread may have created the DAO between the
            // unlocked read and acquiring the monitor.
            if (this.favoritesDao == null) {
                this.favoritesDao = new FavoritesDao(this);
            }
            // Read into a local inside the lock so the returned instance is the one seen under
            // synchronization.
            dao = this.favoritesDao;
        }
        return dao;
    }

    @Override
    public final LiveChannelDao getLiveChannelDao() {
        if (this.liveChannelDao != null) {
            return this.liveChannelDao;
        }
        LiveChannelDao holder;
        synchronized (this) {
            if (this.liveChannelDao == null) {
                this.liveChannelDao = new LiveChannelDao(this);
            }
            holder = this.liveChannelDao;
        }
        return holder;
    }

    @Override
    public final MovieDao getMovieDao() {
        if (this.movieDao != null) {
            return this.movieDao;
        }
        MovieDao dao;
        synchronized (this) {
            if (this.movieDao == null) {
                this.movieDao = new MovieDao(this);
            }
            dao = this.movieDao;
        }
        return dao;
    }

    @Override
    public final SeriesDao getSeriesDao() {
        if (this.seriesDao != null) {
            return this.seriesDao;
        }
        SeriesDao seriesDao;
        synchronized (this) {
            if (this.seriesDao == null) {
                this.seriesDao = new SeriesDao(this);
            }
            seriesDao = this.seriesDao;
        }
        return seriesDao;
    }

    @Override
    public final WatchHistoryDao getWatchHistoryDao() {
        if (this.watchHistoryDao != null) {
            return this.watchHistoryDao;
        }
        WatchHistoryDao dao;
        synchronized (this) {
            if (this.watchHistoryDao == null) {
                // Unlike the other DAOs, WatchHistoryDao is built with a no-arg constructor and wired
                // field by field. It is stored in watchHistoryDao only after database, insertAdapter
                // and statement are set, so the fast path never sees a half-wired instance.
                WatchHistoryDao impl = new WatchHistoryDao();
                impl.database = this;
                impl.insertAdapter = new InsertAdapter(this, 7);
                impl.statement = new SqlStatement(this, 17);
                new SqlStatement(this, 18);
                this.watchHistoryDao = impl;
            }
            dao = this.watchHistoryDao;
        }
        return dao;
    }
}
