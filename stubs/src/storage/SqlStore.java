// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (SQLitePersistence)
package storage;

import android.database.Cursor;

public abstract class SqlStore {
    public data.DocumentCache documentCache;

    public abstract Object runTransaction(String action, Object body);

    public abstract Query query(String sql);

    public abstract MutationStore mutationQueue(auth.UserId user, IndexStore indexManager);

    public abstract IndexStore indexManager(auth.UserId user);

    public abstract data.DocumentCache overlayCache(auth.UserId user);

    public abstract void execute(String sql, Object... args);

    public abstract static class Query {
        public abstract void forEach(Object consumer);

        public abstract Cursor openCursor();
    }
}
