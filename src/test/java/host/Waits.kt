/*
 * Test helper: runs the main looper until a condition holds, for at most 8 s (the app's background
 * work, network and DataStore answer on other threads and post back to it); the condition's last value.
 */
package host

import android.os.Looper
import org.robolectric.Shadows.shadowOf

fun waitFor(check: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 8_000
    while (!check() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return check()
}
