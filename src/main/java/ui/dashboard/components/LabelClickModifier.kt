package ui.dashboard.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LabelClickModifier(
    private val label: String,
    private val scope: CoroutineScope,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>,
) : (Modifier) -> Modifier {
    private var job: Job? = null

    /**
     * Each click cancels the previous coroutine and starts a new one, so a later click keeps the
     * label shown for its full period.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.clickable {
            job?.cancel()
            job = scope.launch {
                textState.value = label
                visibleState.value = true

                // Waits about two seconds and sets the text to the same label again, then hides
                // it.
                delayedStateUpdate(value = label, state = textState)

                visibleState.value = false
            }
        }
}
