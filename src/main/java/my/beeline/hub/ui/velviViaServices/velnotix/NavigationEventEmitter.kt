/*
 * Turns each payments-root navigation event into a screen and asks the parent ContainerFragment's
 * controller to navigate there. An idle event shows the VelnoTix screen, a dismissal shows the
 * main provider screen, and an offer opens its URL in a web screen.
 */
package my.beeline.hub.ui.velviViaServices.velnotix

import velnotix.VelnoTixScreen
import app.fragments.ContainerFragment
import app.header.ui.SimplyMainFragmentProvider
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.ui.beeline_pay_services.paymentsroot.domain.PaymentsRootNavigationEvent
import app.webview2.WebScreen

internal class NavigationEventEmitter(
    private val fragment: VelnoTixFragment
) : FlowCollector<PaymentsRootNavigationEvent> {
    override suspend fun emit(value: PaymentsRootNavigationEvent) {
        // Without a ContainerFragment parent there is no controller, so the event is dropped
        // silently.
        val container = fragment.parentFragment as? ContainerFragment ?: return
        container.controller.navigate(
            screen = when (value) {
                PaymentsRootNavigationEvent.Idle -> VelnoTixScreen()
                PaymentsRootNavigationEvent.Dismissed -> SimplyMainFragmentProvider()
                is PaymentsRootNavigationEvent.Offer -> {
                    val data = value.offerUrl
                    WebScreen(url = data)
                }
            }
        )
    }
}
