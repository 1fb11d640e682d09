/*
 * Merged Room insertion adapter; the kind picks the table. Kind 7: insert or replace a
 * watch_history_table row.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.selvabex.saas.data.db.entities.WatchHistoryEntity

/**
 * Room's adapter builds its statement from createQuery on the first insert and then calls bind for
 * each entity, so only kind 7 works; any other kind throws IllegalArgumentException at that point.
 */
class InsertAdapter(db: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(db) {
    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `watch_history_table` (`entityId`,`origin`,`positionMs`,`durationMs`,`updatedAt`,`parentId`) VALUES (?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("InsertAdapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // The cast ignores kind, so only WatchHistoryEntity values can be bound.
        val e = entity as WatchHistoryEntity
        statement.bindString(1, e.entityId)
        statement.bindString(2, e.origin)
        statement.bindLong(3, e.positionMs)
        statement.bindLong(4, e.durationMs)
        statement.bindLong(5, e.updatedAt)
        // parentId is null for a movie and bindString takes no null, so placeholder 6 gets an
        // explicit NULL.
        if (e.parentId == null) statement.bindNull(6) else statement.bindString(6, e.parentId)
    }
}
