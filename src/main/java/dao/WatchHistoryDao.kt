/*
 * Watch-history DAO over watch_history_table. AppDatabase_Impl wires it field by field: the
 * database, the insert-or-replace adapter (InsertAdapter kind 7) and the delete-one statement
 * (SqlStatement kind 17). Reads come newest first.
 */
package dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.entities.WatchHistoryEntity

class WatchHistoryDao : AppDao() {
    lateinit var insertAdapter: InsertAdapter
    lateinit var statement: SqlStatement

    suspend fun getAll(): List<WatchHistoryEntity> = io { rows("SELECT * FROM watch_history_table ORDER BY updatedAt DESC", row = ::entry) }

    fun entries(query: SupportSQLiteQuery): List<WatchHistoryEntity> = rows(query, ::entry)

    private fun entry(c: Cursor) = WatchHistoryEntity(c.text("entityId")!!, c.text("origin")!!, c.long("positionMs")!!,
        c.long("durationMs")!!, c.long("updatedAt")!!, c.text("parentId"))
}
