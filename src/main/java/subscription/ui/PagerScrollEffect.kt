/*
 * Animates the held PagerState to one fixed page and suspends until the scroll animation ends, so
 * it must run inside a coroutine.
 */
package subscription.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollEffect(private val pagerState: PagerState, private val page: Int) {
    suspend operator fun invoke(scrollModifier: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
