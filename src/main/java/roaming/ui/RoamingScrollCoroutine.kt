package roaming.ui

import scroll.ContentScrollState
import scroll.scrollToIndex

internal class RoamingScrollCoroutine(
    private val scrollState: ContentScrollState,
    private val index: Int
) {
    /**
     * Suspends until the scroll to the index ends.
     */
    suspend operator fun invoke() {
        scrollState.scrollToIndex(index)
    }
}
