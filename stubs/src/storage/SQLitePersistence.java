// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner touches
package storage;

import android.database.Cursor;

/**
 * Abstract and bodiless, unlike Firestore's own persistence class, which actually runs these
 * SQLite transactions, queries and statements.
 */
public abstract class SQLitePersistence {
    public data.DocumentCache documentCache;

    public abstract Object runTransaction(String action, Object body);

    public abstract Query query(String sql);

    public abstract MutationQueue mutationQueue(auth.User user, IndexManager indexManager);

    public abstract IndexManager indexManager(auth.User user);

    public abstract data.DocumentCache overlayCache(auth.User user);

    public abstract void execute(String sql, Object... args);

    public abstract static class Query {
        public abstract void forEach(Object consumer);

        public abstract Cursor openCursor();
    }
}
