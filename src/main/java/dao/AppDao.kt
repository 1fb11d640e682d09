/*
 * Base of the hand-written DAOs: the database they belong to, reading the rows of a query into
 * entities, inserting rows (replacing a row with the same key) in one transaction, and running a
 * statement with bound values. What callers call directly runs through io, off the main thread.
 */
package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.AppDatabase
import java.util.concurrent.Callable

abstract class AppDao {
    lateinit var database: AppDatabase

    /** Runs [block] on Room's query dispatcher, in a transaction when asked. */
    suspend fun <T> io(inTransaction: Boolean = false, block: () -> T): T = CoroutinesRoom.execute(database, inTransaction, Callable(block))

    fun <T> rows(query: SupportSQLiteQuery, row: (Cursor) -> T): List<T> =
        database.query(query, null).use { c -> List(c.count) { c.moveToNext(); row(c) } }

    fun <T> rows(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> = rows(SimpleSQLiteQuery(sql, args), row)

    fun put(table: String, values: List<ContentValues>) = database.runInTransaction(Runnable {
        val db = database.openHelper.writableDatabase
        values.forEach { db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, it) }
    })

    /** In a transaction, so that Room's change tracking sees the write (a lock flag re-lists the channels). */
    fun exec(sql: String, vararg args: Any?) = database.runInTransaction(Runnable { database.openHelper.writableDatabase.execSQL(sql, args) })
}

internal fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.long(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

internal fun Cursor.int(column: String): Int? = long(column)?.toInt()
