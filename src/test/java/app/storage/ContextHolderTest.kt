/*
 * Checks that a ContextHolder save reaches its own settings flow and a new holder on the same
 * Application, and that logout clears session values but keeps the device identifiers. The await
 * extension blocks for up to 5 seconds until a Snapshot passes the test, because a read right
 * after a save may still show the old values.
 */
package app.storage

import android.app.Application
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** On a plain Application: the app's own start saves Remote Config hosts into the same store, which would race with these saves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the first matching Snapshot so that the caller can assert on its other fields; a
     * timeout fails the test.
     */
    private fun ContextHolder.await(test: (Snapshot) -> Boolean) = runBlocking {
        withTimeout(5_000) { settings.first { test(it as Snapshot) } as Snapshot }
    }

    @Test
    fun savedValueReachesSettingsAndANewHolder() {
        val holder = ContextHolder(app)
        runBlocking { holder.saveLiveHost("live.example") }

        holder.await { it.liveHostOverride == "live.example" }
        // A new holder on the same Application reads the saved override through load().
        assertEquals("live.example", ContextHolder(app).load().liveHostOverride)
    }

    @Test
    fun logoutKeepsMacAndSerialOnly() {
        val holder = ContextHolder(app)
        runBlocking {
            holder.dataStore.edit {
                it[PrefKeys.macAddressKey] = "00:11:22:33:44:55"
                it[PrefKeys.serialNumberKey] = "SN1"
                it[PrefKeys.tokenKey] = "tok"
                it[PrefKeys.isLoggedInKey] = true
            }
            // setParentalPin gives an edit block, which runs as a second edit after the first.
            holder.dataStore.edit(setParentalPin("1234"))
            holder.logout()
        }

        // Waits until both the token and the PIN are cleared before checking what logout kept.
        val after = holder.await { it.token.isEmpty() && it.parentalPin.isEmpty() }
        assertEquals("00:11:22:33:44:55", after.macAddress)
        assertEquals("SN1", after.serialNumber)
        assertFalse(after.isLoggedIn)
    }
}
