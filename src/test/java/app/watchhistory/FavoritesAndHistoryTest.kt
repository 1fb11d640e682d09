/*
 * Covers FavoritesRepository and WatchHistoryRepository on a Room database. A movie favourite is
 * toggled on, read back by a new repository and toggled off. Watch history entries are saved,
 * updated, read and removed. Favourite state arrives through a flow, so those checks wait with a
 * timeout, while history state is read straight after each call.
 */
package app.watchhistory

import androidx.room.Room
import com.selvabex.saas.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoritesAndHistoryTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "test.db").build()

    @After
    fun close() = db.close()

    @Test
    fun favouriteTogglesOnAndOffAndIsKept() = runBlocking {
        val favorites = FavoritesRepository(db.favoritesDao)
        // toggle takes the state flow to change, the id and its kind.
        favorites.toggle(favorites.state, "m1", "movie")
        withTimeout(5000) { favorites.state.first { it == setOf("m1") } }
        // A new repository reads the stored favourite back, under its own kind only.
        val reloaded = FavoritesRepository(db.favoritesDao)
        withTimeout(5000) { reloaded.state.first { it == setOf("m1") } }
        // The favourite stored as "movie" must not appear among series favourites.
        assertEquals(emptySet<String>(), reloaded.seriesFavorites.value)
        reloaded.toggle(reloaded.state, "m1", "movie")
        withTimeout(5000) { reloaded.state.first { it.isEmpty() } }
        // Toggling off also deletes the row from the table, not just the id from state.
        assertEquals(emptyList<Any>(), db.favoritesDao.io { db.favoritesDao.getAll() })
    }

    @Test
    fun watchHistorySaveReadRemove() = runBlocking {
        val history = WatchHistoryRepository(db.watchHistoryDao)
        history.save("m1", "movie", 1000L, 9000L, null)
        history.save("e1", "series_episode", 2000L, 9000L, "s1")
        assertEquals("s1", history.getEntry("e1", "series_episode")!!.parentId)
        val movie = history.getEntry("m1", "movie")!!
        assertEquals(1000L, movie.positionMs)
        assertNull(movie.parentId)
        // Saving m1 again updates its position and puts it ahead of e1, so the most recently saved
        // entry comes first.
        history.save("m1", "movie", 4000L, 9000L, null)
        assertEquals(listOf("m1", "e1"), history.state.value.map { it.entityId })
        history.remove("m1", "movie")
        assertNull(history.getEntry("m1", "movie"))
        assertEquals(listOf("e1"), history.state.value.map { it.entityId })
    }
}
