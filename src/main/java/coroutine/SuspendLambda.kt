/*
 * Suspend lambda base that records its arity; the one-argument constructor leaves completion null,
 * so toString renders the lambda via Reflection.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
	override val arity: Int,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
	constructor(arity: Int) : this(arity, null)

	override fun toString(): String =
		if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
