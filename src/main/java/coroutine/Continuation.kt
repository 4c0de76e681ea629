/*
 * Continuation base that takes its context from the completion unless one is given, lazily wraps
 * itself with the context's interceptor and caches that wrapper until release.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl(
	completion: Continuation<Any?>?, private val _context: CoroutineContext?
) :
	BaseContinuationImpl(completion) {
	constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

	override val context: CoroutineContext
		get() = _context!!

	@Transient
	private var intercepted: Continuation<Any?>? = null

	/**
	 * Uses this itself when the context has no interceptor; the cached result means interception
	 * happens only once.
	 */
	fun intercepted(): Continuation<Any?> =
		intercepted
			?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
				.also { intercepted = it }

	override fun releaseIntercepted() {
		val intercepted = intercepted
		if (intercepted != null && intercepted !== this) {
			context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
		}
		// After release, intercepted() returns CompletedContinuation instead of intercepting
		// again.
		this.intercepted = CompletedContinuation
	}
}
