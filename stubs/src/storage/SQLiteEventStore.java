// Stub for a Google datatransport internal (Firebase telemetry; not served): SQLiteEventStore, with the members app/scheduler touches
package storage;

import android.database.sqlite.SQLiteDatabase;

public abstract class SQLiteEventStore {
    public abstract SQLiteDatabase getDb();

    public abstract Object inTransaction(Object body);

    public static Long getTransportContextId(SQLiteDatabase db, transport.TransportContext context) {
        throw new UnsupportedOperationException();
    }
}
