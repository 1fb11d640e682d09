/*
 * Stand-in for Room's TransactionElement (internal in Room): the context element a
 * Room transaction puts in its coroutine context, under the key Key, with its transactionDispatcher.
 */
package room

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TransactionElement(@JvmField val transactionDispatcher: CoroutineContext) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}
