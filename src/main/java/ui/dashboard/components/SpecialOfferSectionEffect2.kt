/*
 * Auto-advances a list of offers. rotate launches a coroutine in the given scope that, every three
 * seconds, moves currentPage to the next offer and animates the list to it. The new Job is stored
 * in rotationJob so callers can cancel it.
 */
package ui.dashboard.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.dashboard.SpecialOfferList
import androidx.compose.foundation.lazy.LazyListState

class SpecialOfferSectionEffect2(
    val scope: CoroutineScope,
    val isPaused: MutableState<Boolean>,
    val offers: SpecialOfferList,
    val pager: LazyListState,
    val currentPage: MutableIntState,
    val rotationJob: MutableState<Job>
) {
    // Starts rotating the offers every 3 seconds unless rotation is paused.
    fun rotate() {
        // Pause is checked here and again on each tick, so pausing later skips steps without
        // ending the loop.
        if (!isPaused.value) {
            rotationJob.value = scope.launch {
                try {
                    while (isActive) {
                        delay(3000)
                        if (!isPaused.value) {
                            // The page index wraps around: with 3 offers and page 2, (2+1)%3 gives
                            // 0, which is the first offer.
                            currentPage.intValue = (currentPage.intValue + 1) % offers.offers.size
                            pager.animateScrollToItem(currentPage.intValue)
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancelling the rotation job simply ends the loop.
                }
            }
        }
    }
}
