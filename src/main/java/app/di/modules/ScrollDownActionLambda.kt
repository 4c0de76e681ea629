package app.di.modules

import app.lambdas.ListScrollController

class ScrollDownActionLambda(val state: ListScrollController) {

    suspend operator fun invoke() {
        // Advances by one item with no bound check on the index.
        state.scrollToIndex(state.currentIndex() + 1)
    }
}
