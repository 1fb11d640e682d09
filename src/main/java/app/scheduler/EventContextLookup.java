/*
 * Runs a query on the owner's event store for one event context, chosen by kind. Kind 0 returns a
 * Boolean telling whether any event row references the context. Other kinds run a StoreTask inside
 * the store's own transaction helper and return its result as an Iterable. Both paths require
 * owner.eventStore to be a SQLiteEventStore.
 */
package app.scheduler;

import sync.CriticalSection;

import transport.TransportContext;
import storage.SQLiteEventStore;

import tasks.StoreTask;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventContextLookup implements CriticalSection {
    public final int kind;
    public final Uploader owner;
    public final TransportContext context;

    public EventContextLookup(Uploader owner, TransportContext context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override // sync.CriticalSection
    public final Object execute() {
        switch (this.kind) {
            case 0:
                TransportContext context = this.context;
                SQLiteEventStore store = (SQLiteEventStore) this.owner.eventStore;
                Boolean exists;
                SQLiteDatabase database = store.getDb();
                // The context-id lookup and the events query share one transaction so both read
                // the same state; if anything throws before setTransactionSuccessful,
                // endTransaction in the finally rolls it back.
                database.beginTransaction();
                try {
                    Long contextId = SQLiteEventStore.getTransportContextId(database, context);
                    // A context with no stored id cannot have events, so this returns FALSE
                    // without querying the events table.
                    if (contextId == null) {
                        exists = Boolean.FALSE;
                    } else {
                        // LIMIT 1 with moveToNext yields true when at least one row exists; the
                        // cursor is closed on both the normal and the throwing path.
                        Cursor cursor = store.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            exists = Boolean.valueOf(cursor.moveToNext());
                            cursor.close();
                        } catch (Throwable e) {
                            cursor.close();
                            throw e;
                        }
                    }
                    database.setTransactionSuccessful();
                    return exists;
                } finally {
                    database.endTransaction();
                }
            default:
                SQLiteEventStore eventStore = (SQLiteEventStore) this.owner.eventStore;
                // The task runs within runInTransaction, and its result is cast to Iterable
                // without a check.
                return (Iterable) eventStore.inTransaction(new StoreTask(7, eventStore, this.context));
        }
    }
}
