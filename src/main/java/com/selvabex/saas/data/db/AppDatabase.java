/*
 * The app's Room database: live channels and categories, movies and movie categories, series and
 * series categories, favourites (item settings) and watch history. AppDatabase_Impl supplies the
 * schema and the DAO instances; Room.databaseBuilder finds it by name.
 */
package com.selvabex.saas.data.db;

import androidx.room.RoomDatabase;

import dao.AppDatabaseHolder;
import dao.CacheDao;
import dao.KeyDao;
import dao.ProfileDao;
import dao.StateDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDatabaseHolder getAppDatabaseHolder();

    public abstract CacheDao getCacheDao();

    public abstract StateDao getStateDao();

    public abstract KeyDao getKeyDao();

    public abstract ProfileDao getProfileDao();

    @Override
    public void clearAllTables() {
        performClear(false, "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table");
    }
}
