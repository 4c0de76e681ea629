package app.di.modules

import androidx.compose.foundation.lazy.LazyListState

class ScrollUpActionLambda(val state: LazyListState) {

    suspend operator fun invoke() {
        // Moves back by one, staying at index 0 when already at the top.
        state.animateScrollToItem((state.firstVisibleItemIndex - 1).coerceAtLeast(0))
    }
}
