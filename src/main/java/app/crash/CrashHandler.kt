/*
 * The coroutine exception handler of the application scope: every exception a task of that scope
 * leaves uncaught is recorded under "coroutine".
 */
package app.crash

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CrashHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.record("coroutine", exception)
    }
}
