/*
 * Stub: shrunk name of Room's CoroutinesRoom.execute as the code calls it. k(db, callable) runs
 * the callable in a transaction; j(db, signal, callable) runs it outside one, cancellable.
 */
package P5

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object l_2 {
    suspend fun <R> k(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    suspend fun <R> j(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R = CoroutinesRoom.execute(db, false, signal, callable)
}
