package my.beeline.hub.ui.velviViaServices.velnotix

import viewmodel.VelnoTixViewModel

class NavigationCollector(
    private val viewModel: VelnoTixViewModel,
    private val fragment: VelnoTixFragment,
) {
    /**
     * Suspends for as long as the action flow keeps emitting, so it must run in a coroutine scope
     * tied to the fragment's lifetime.
     */
    suspend operator fun invoke() {
        viewModel.mutableVelnoTixAction.flow.collect(
            NavigationEventEmitter(
                fragment
            )
        )
    }
}
