/*
 * Merged callback class: the kind chosen at construction picks the body.
 * Kind 7 is the Room open-helper delegate of AppDatabase_Impl: it holds the schema of the eight
 * tables (built from the entity classes in com.selvabex.saas.data.db.entities), the schema
 * version and its identity hash, which RoomOpenHelper stores in room_master_table on create and
 * checks on every open. Kind 6 is the application's component supplier: get builds the
 * AppComponent over the application context (the owner).
 */
package callbacks;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IndexedCallback extends RoomOpenHelper.Delegate implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public static final String IDENTITY_HASH = "4c0d9b1f6a2e83d7a51e0c9f2b6d4e17";

    static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS `live_table` (`streamId` INTEGER NOT NULL, `displayName` TEXT, `categoryId` INTEGER, `viewOrder` INTEGER, `streamUrl` TEXT, `tvArchive` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`streamId`))",
        "CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` TEXT NOT NULL, `name` TEXT, `viewOrder` INTEGER, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `displayName` TEXT, `streamIcon` TEXT, `categoryId` TEXT, `viewOrder` TEXT, `streamUrl` TEXT, `rating` TEXT, `addedDate` TEXT, `containerExtension` TEXT, `year` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `backdrop` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `movie_Cat_table` (`id` TEXT NOT NULL, `name` TEXT, `viewOrder` INTEGER, `parentId` TEXT, `icon` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `catid` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `iconBig` TEXT, `backdrop` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `seriesCat_table` (`id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `viewOrder` INTEGER, `parentId` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `item_settings_table` (`itemId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`itemId`, `type`))",
        "CREATE TABLE IF NOT EXISTS `watch_history_table` (`entityId` TEXT NOT NULL, `origin` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `parentId` TEXT, PRIMARY KEY(`entityId`, `origin`))"
    };

    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        super(1);
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 7 only: the schema actions of the database delegate. */
    private void requireDatabase() {
        switch (kind) {
            case 7:
                return;
            default:
                throw new IllegalStateException("IndexedCallback kind " + kind + " is not a database delegate");
        }
    }

    @Override
    public Object get() {
        return new app.di.AppComponent((android.content.Context) owner);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        requireDatabase();
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        requireDatabase();
        for (String sql : TABLES) {
            // The table name is the sixth word of its CREATE statement.
            db.execSQL("DROP TABLE IF EXISTS " + sql.split(" ")[5]);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        requireDatabase();
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Starts Room's table-change tracking, which observed queries (the live channel list) wait on.
        requireDatabase();
        ((com.selvabex.saas.data.db.AppDatabase) owner).internalInitInvalidationTracker(db);
    }
}
