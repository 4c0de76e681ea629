/*
 * Base for restricted suspend lambdas that stores its arity; when no completion is attached,
 * toString renders the lambda through Reflection.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedSuspendLambda(
	override val arity: Int,
	completion: Continuation<Any?>?
) : ContinuationLambda(completion), FunctionBase<Any?> {
	override fun toString(): String =
		if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
