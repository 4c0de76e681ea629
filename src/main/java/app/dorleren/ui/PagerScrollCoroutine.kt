/*
 * Animates the pager to the given page, suspending until the scroll animation ends.
 */
package app.dorleren.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun pagerScrollCoroutine(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
