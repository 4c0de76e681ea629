/*
 * Coroutine context key whose identity is the wrapped ThreadLocal, so keys for the same
 * ThreadLocal compare equal, hash alike and replace each other in a context.
 */
package app.coroutines2

import kotlin.coroutines.CoroutineContext

class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadLocalElement<*>> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadLocalKey) return false
        return threadLocal == other.threadLocal
    }

    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }

    override fun toString(): String {
        return "ThreadLocalKey(threadLocal=$threadLocal)"
    }
}
