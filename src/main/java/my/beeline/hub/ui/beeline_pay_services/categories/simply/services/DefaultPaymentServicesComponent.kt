/*
 * Wraps a payment-services screen as a Decompose component: it exposes a retained view model's
 * state and turns taps on services into navigation. The view model lives in the instance keeper,
 * so it outlives recreation of this component; its state flow is passed through unchanged, and
 * refresh asks it to reload. Each click is first reported to analytics and then routed by id, else
 * by link, else to the main screen.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services

import my.beeline.hub.navigation.DeepLinkScreen

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate

import kotlinx.coroutines.flow.StateFlow

import my.beeline.hub.analytics.SimplyScreenAnalytics
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import my.beeline.hub.navigation.DorteDorCategoryScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewSimplyScreen
import my.beeline.hub.ui.beeline_pay_services.happy_star.TelneRoMainScreen

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultPaymentServicesComponent(
    componentContext: ComponentContext,
    private val analytics: SimplyScreenAnalytics,
    private val router: Router,
    private val deeplinkHandlers: DeeplinkHandlerListProvider
) : PaymentServicesComponent, ComponentContext by componentContext, KoinComponent {
    /**
     * getOrCreate asks Koin for a view model only the first time; later recreations of this
     * component reuse the kept instance.
     */
    private val viewModel: PaymentServicesViewModel =
        instanceKeeper.getOrCreate { get<PaymentServicesViewModel>() }
    override val state: StateFlow<PaymentServicesComponent.State> = viewModel.state

    override fun onItemClicked(service: PaymentServicesComponent.ServiceInfo) {
        analytics.onPaymentServiceClicked(service)
        // The id wins over the link: a service with both goes to a category screen, and its link
        // is ignored.
        if (service.id != null) {
            // An id equal to HHS_ID opens TelneRoMainScreen instead of a category screen.
            if (service.id == HHS_ID) router.navigateTo(TelneRoMainScreen())
            else router.navigateTo(
                DorteDorCategoryScreen(
                    CategoryModel(
                        service.id,
                        service.title,
                        service.imageUrl
                    )
                )
            )
        } else if (service.link != null) {
            // The link opens as an in-app deep link only when at least one registered handler
            // accepts it; otherwise it loads in a web view.
            if (deeplinkHandlers.getDeeplinkHandlers().any { it.canHandle(service.link) }) {
                router.navigateTo(DeepLinkScreen(service.link))
            } else router.navigateTo(WebViewSimplyScreen(service.link))
        } else router.navigateTo(MainScreen())
    }

    override fun refresh() {
        viewModel.loadServices()
    }

    private companion object {
        const val HHS_ID = 168L
    }
}
