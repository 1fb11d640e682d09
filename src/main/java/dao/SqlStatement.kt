/*
 * Merged Room shared statement; the kind picks the SQL. Kind 17 deletes one watch_history_table
 * row by (entityId, origin); kind 18 clears the table.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SqlStatement(db: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = when (kind) {
        17 -> "DELETE FROM watch_history_table WHERE entityId = ? AND origin = ?"
        18 -> "DELETE FROM watch_history_table"
        else -> throw IllegalArgumentException("SqlStatement kind $kind")
    }
}
