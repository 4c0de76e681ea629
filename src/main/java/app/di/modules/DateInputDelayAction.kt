package app.di.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DateInputDelayAction(val target: W0.z_2?) : suspend (CoroutineScope) -> Unit {

    /**
     * A null target returns at once without waiting. Cancelling the coroutine during the 300 ms
     * delay skips the call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (target != null) {
            delay(300)
            W0.z_2.b(target)
        }
    }
}
