package app.di.modules

import androidx.compose.foundation.lazy.LazyListState

class ScrollUpActionLambda(val state: LazyListState) {

    suspend operator fun invoke() {
        // Moves back by one with no bound check. At index 0 this requests index -1.
        state.animateScrollToItem(state.firstVisibleItemIndex - 1)
    }
}
