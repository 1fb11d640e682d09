/*
 * The app's Room database: live channels and categories, movies and movie categories, series and
 * series categories, favourites (item settings) and watch history. AppDatabase_Impl supplies the
 * schema and the DAO instances; Room.databaseBuilder finds it by name. isDatabaseOpen(),
 * currentOpenHelper(), backingFieldMap and internalTransactionExecutor are what AppHelpers'
 * transaction helpers read: open, the open helper, the map that caches the transaction dispatcher,
 * and the transaction executor.
 */
package com.selvabex.saas.data.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.LiveChannelDao;
import dao.MovieDao;
import dao.FavoritesDao;
import dao.WatchHistoryDao;
import dao.SeriesDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {
    public final Map<String, Object> backingFieldMap = Collections.synchronizedMap(new HashMap<>());

    public boolean isDatabaseOpen() {
        return isOpen();
    }

    public SupportSQLiteOpenHelper currentOpenHelper() {
        return getOpenHelper();
    }

    public Executor getInternalTransactionExecutor() {
        return getTransactionExecutor();
    }

    public abstract LiveChannelDao getLiveChannelDao();

    public abstract MovieDao getMovieDao();

    public abstract SeriesDao getSeriesDao();

    public abstract FavoritesDao getFavoritesDao();

    public abstract WatchHistoryDao getWatchHistoryDao();

    /** Made public for the schema delegate's onOpen (IndexedCallback kind 7). */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        performClear(false, "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table");
    }
}
