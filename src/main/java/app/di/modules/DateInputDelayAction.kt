/*
 * Suspending callback that waits 300 ms and then requests focus on the given requester; a null
 * requester does nothing.
 */
package app.di.modules

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DateInputDelayAction(val target: FocusRequester?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (target != null) {
            delay(300)
            target.requestFocus()
        }
    }
}
