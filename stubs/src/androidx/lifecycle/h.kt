/*
 * UI layer: shrunk name of the LifecycleOwner.whenStarted extension, called with a block written
 * as a Java SuspendLambda (a Function2 of scope and continuation); hands on to whenStarted.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST", "DEPRECATION")
suspend fun LifecycleOwner.h(block: Function2<Any?, Any?, Any?>): Any? =
    whenStarted(block as suspend CoroutineScope.() -> Any?)
