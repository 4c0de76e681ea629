/*
 * Checks that ProfileStateCollector collects a shared flow of snackbar events into a
 * BottomSheetSlot. The slot should show the newest event and clear it on a timer that restarts
 * with each new event.
 */
package app.messenger.profile

import app.compose.lambdas.BottomSheetSlot
import app.messenger.profile2.SnackbarEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ProfileStateCollectorTest {

    @Test
    fun latestEventShowsAndHidesAfterItsTime() = runTest {
        val events = MutableSharedFlow<SnackbarEvent>()
        val slot = BottomSheetSlot()
        // The collector runs in the test scope under virtual time. runCurrent lets it subscribe
        // before the first emit, because a MutableSharedFlow with no replay drops emissions made
        // while nothing is subscribed.
        val job = launch { ProfileStateCollector(events, slot).collectStates() }
        runCurrent()

        events.emit(SnackbarEvent("first"))
        advanceTimeBy(1_000)
        events.emit(SnackbarEvent("second"))
        runCurrent()
        assertEquals("second", slot.currentModel()?.title)

        // The second message replaced the first, so it keeps its full four seconds.
        advanceTimeBy(3_500)
        assertEquals("second", slot.currentModel()?.title)
        // Trace: the second event is shown at t=1000 and is still shown at t=4500, then it is gone
        // by t=5500. Had the first event's timer kept running, the slot would have cleared at
        // t=4000.
        advanceTimeBy(1_000)
        assertNull(slot.currentModel())
        // Cancelling stops the endless collection so runTest can finish.
        job.cancel()
    }
}
