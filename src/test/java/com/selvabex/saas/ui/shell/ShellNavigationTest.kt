/*
 * Robolectric tests of MainActivity's section switching through its dock tiles and the back
 * button. Each test marks the user logged in through DataStore before building the activity, then
 * clicks tiles and idles the main looper so fragment transactions have run before the current
 * section, the activated tile and the visibility of fragments found by tag are read. The second
 * test recreates the activity through its controller to check that the chosen section survives
 * being rebuilt.
 */
package com.selvabex.saas.ui.shell

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.shell.Section
import app.storage.PrefKeys
import com.selvabex.saas.App
import com.selvabex.saas.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellNavigationTest {
    @Test
    fun dockTilesSwitchTheSectionAndBackGoesHomeThenCloses() {
        val app = RuntimeEnvironment.getApplication() as App
        // Without a stored session the shell is expected to go to the login screen, as ShellTest
        // checks, so the flag is set first.
        runBlocking { app.storage.dataStore.edit { it[PrefKeys.isLoggedInKey] = true } }
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((tile, section) in listOf(R.id.dockMovies to Section.MOVIES, R.id.dockSettings to Section.SETTINGS)) {
            shell.findViewById<android.view.View>(tile)!!.performClick()
            // Fragment transactions run on the main looper, so it is idled before visibility is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(section, shell.currentSection)
            assertTrue(shell.findViewById<android.view.View>(tile)!!.isActivated)
            assertTrue(shell.supportFragmentManager.findFragmentByTag(section.tag)!!.isVisible)
            assertFalse(shell.supportFragmentManager.findFragmentByTag("f_home")!!.isVisible)
        }
        // From a section other than HOME, back is expected to return to HOME without finishing;
        // the second press, from HOME, finishes the activity.
        shell.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Section.HOME, shell.currentSection)
        assertTrue(shell.supportFragmentManager.findFragmentByTag("f_home")!!.isVisible)
        assertFalse(shell.isFinishing)
        shell.onBackPressed()
        assertTrue(shell.isFinishing)
    }

    @Test
    fun aShellRecreatedOnLiveTvKeepsLiveTvChosen() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { app.storage.dataStore.edit { it[PrefKeys.isLoggedInKey] = true } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<android.view.View>(R.id.dockLive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate rebuilds the activity from its saved instance state, as a configuration change
        // would.
        val shell = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Section.LIVE, shell.currentSection)
        assertTrue(shell.findViewById<android.view.View>(R.id.dockLive)!!.isActivated)
        // The header is expected to stay hidden on Live TV after the rebuild.
        assertEquals(android.view.View.GONE, shell.findViewById<android.view.View>(R.id.header)!!.visibility)
    }
}
