package app.di.modules

import app.lambdas.ListScrollController

class ScrollUpActionLambda(val state: ListScrollController) {

    suspend operator fun invoke() {
        // Moves back by one with no bound check. At index 0 this requests index -1.
        state.scrollToIndex(state.currentIndex() - 1)
    }
}
