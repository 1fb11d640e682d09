/*
 * The app's crash reporting: record logs a failure under a tag (the start steps, the messaging and
 * fleet listeners, uncaught exceptions), and handler catches what the application scope's coroutines
 * throw and records it, so one failed background task does not end the process.
 */
package app.crash

import android.util.Log

object CrashReporter {
    @JvmField
    val handler = CrashHandler()

    @JvmStatic
    fun record(tag: String, error: Throwable) {
        Log.e("CrashReporter", tag, error)
    }
}
