/*
 * Animates a lazy list one item down from its first visible item.
 */
package app.di.modules

import androidx.compose.foundation.lazy.LazyListState

class ScrollDownActionLambda(val state: LazyListState) {

    suspend operator fun invoke() {
        state.animateScrollToItem(state.firstVisibleItemIndex + 1)
    }
}
