/*
 * Saves three notices, two of them with id "a", and checks the stored list. The expected order b
 * then a matches timestamps 2 and 1, so the second save of "a" (timestamp 3) does not replace or
 * move the first.
 */
package app.throttle

import app.storage.ContextHolder
import data.NotificationRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryTest {
    @Test
    fun storesNoticesOnceAndListsThemNewestFirst() = runBlocking {
        val store = NotificationRepository(ContextHolder(RuntimeEnvironment.getApplication()))
        store.save(NotificationRecord("a", "Old", "", 1L, false))
        store.save(NotificationRecord("b", "New", "", 2L, false))
        store.save(NotificationRecord("a", "Old again", "", 3L, false))
        store.load()
        // The filter keeps only this test's ids, so any other notices in the store do not affect
        // the check.
        assertEquals(listOf("b", "a"), store.notifications.first().map { it.id }.filter { it == "a" || it == "b" })
    }
}
