/*
 * Library rename: Room's TransactionElement (internal) under its shrunk name: the context element a
 * Room transaction puts in its coroutine context, key c, with its dispatcher a.
 */
package x0

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class t_2(@JvmField val a: CoroutineContext) : AbstractCoroutineContextElement(c) {
    companion object c : CoroutineContext.Key<t_2>
}
