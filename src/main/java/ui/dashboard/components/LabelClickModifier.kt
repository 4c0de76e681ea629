package ui.dashboard.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LabelClickModifier(
    private val label: String,
    private val scope: CoroutineScope,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>,
) : (Modifier) -> Modifier {
    /**
     * Each click starts a new coroutine, so fast repeated clicks can overlap and an earlier one
     * can hide the label shown by a later one.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.clickable {
            scope.launch {
                textState.value = label
                visibleState.value = true

                // Waits about two seconds and sets the text to the same label again, then hides
                // it.
                delayedStateUpdate(value = label, state = textState)

                visibleState.value = false
            }
        }
}
