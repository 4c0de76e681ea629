package app.hitter.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.scrollBy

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
        scrollState.scrollBy((0 - scrollState.value).toFloat())
        // Clearing the flag keeps the scroll to a single run per request.
        visibleState.value = false
    }
}
