/*
 * Collects the view model's navigation events and hands each one to a NavigationEventEmitter bound
 * to the fragment, suspending for as long as the flow runs.
 */
package my.beeline.hub.ui.velviViaServices.velnotix

import my.beeline.hub.ui.beeline_pay_services.velnotix.VelnoTixViewModel

class NavigationCollector(
    private val viewModel: VelnoTixViewModel,
    private val fragment: VelnoTixFragment,
) {
    suspend operator fun invoke() {
        viewModel.navigationEvents.collect(
            NavigationEventEmitter(
                fragment
            )
        )
    }
}
