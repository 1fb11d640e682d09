// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner touches
package migration;

public abstract class SQLiteOverlayMigrationManager {
    public Object db;
}
