/*
 * Stand-in for Room's getQueryDispatcher(db) (internal in Room): the dispatcher of
 * the database's query executor.
 */
package room

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object CoroutinesRoom {
    @JvmStatic
    fun getQueryDispatcher(database: RoomDatabase): CoroutineContext = database.queryExecutor.asCoroutineDispatcher()
}
