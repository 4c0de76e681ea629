package app.hitter.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import app.ui.scroll.scrollByAmount

/**
 * Scrolls back to the top once when requested, then clears the request.
 */
suspend fun HitterVisibilityEffect(
    scrollState: ScrollState,
    visibleState: MutableState<Boolean>
) {
    if (visibleState.value) {
        // Scrolling by the negative of the current offset lands at 0; at offset 240 it scrolls by
        // -240.
        scrollState.scrollByAmount(0 - scrollState.value)
        // Clearing the flag keeps the scroll to a single run per request.
        visibleState.value = false
    }
}
