// Extends the standard library's internal coroutine base class directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package messenger.root

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import pager.PageState
import pager.PagerScrolling

@DebugMetadata(
    f = "MessengerRootContent.kt",
    l = [
        89,
    ],
    i = [],
    s = [],
    n = [],
    m = "invokeSuspend",
    c = "my.beeline.hub.feature.messenger.ui.root.MessengerRootContentKt\$MessengerRootContent\$3\$1\$1\$1\$1\$1",
)
/**
 * Suspend lambda that animates the pager to page. create copies the captured pagerState and page
 * into a fresh instance, so each launch keeps its own label.
 */
class MessengerRootContentCoroutine(
    val pagerState: PageState,
    val page: Int,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the first run and 1 after animateToPage has been started.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MessengerRootContentCoroutine(pagerState, page, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A new instance is created and started with Unit as its initial result.
        return (create(p1, p2) as MessengerRootContentCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure passed in on the first resume; later failures are rethrown
                // from branch 1.
                result.throwOnFailure()
                label = 1
                // label is set to 1 before the call. When animateToPage suspends and later resumes
                // this continuation, invokeSuspend enters branch 1 and only rethrows a failure.
                if (PagerScrolling.animateToPage(pagerState, page, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                result.throwOnFailure()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
