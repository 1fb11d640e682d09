/*
 * Library rename: Room's getQueryDispatcher(db) under a shrunk name: the dispatcher of the
 * database's query executor.
 */
package a

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic
    fun v(database: RoomDatabase): CoroutineContext = database.queryExecutor.asCoroutineDispatcher()
}
