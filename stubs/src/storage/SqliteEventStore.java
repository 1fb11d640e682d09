// Stub for a Google datatransport internal (Firebase telemetry; not served), under the name app/scheduler uses; only the members it touches (SQLiteEventStore)
package storage;

import android.database.sqlite.SQLiteDatabase;

public abstract class SqliteEventStore {
    public abstract SQLiteDatabase getDatabase();

    public abstract Object runInTransaction(Object body);

    public static Long findContextId(SQLiteDatabase db, transport.EventContext context) {
        throw new UnsupportedOperationException();
    }
}
