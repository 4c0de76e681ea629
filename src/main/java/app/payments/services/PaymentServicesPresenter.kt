/*
 * Drives the payment services block: it exposes the state of a retained view-model object and
 * routes service clicks. A click logs an analytics event, then picks a destination from the
 * service's id or, when the id is null, from its link. clear is passed on to the retained object.
 */
package app.payments.services

import actions.ActionClickWrapper
import analytics.AnalyticsManager
import app.auth6.ClientSource
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import telnero.ui.TelneRoFirstTabScreen
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.velviViaServices.services.CategoryScreen
import my.beeline.hub.ui.main.MainScreenFactory
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PaymentServicesPresenter(
    componentContext: ComponentContext,
    private val analytics: AnalyticsManager,
    private val router: Router,
    private val serviceRepository: ClientSource,
) : PaymentServices, ComponentContext by componentContext, KoinComponent {

    /**
     * Created through Koin once per instance keeper, so the same object and state are reused for
     * as long as the keeper holds it.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<AddAccountClickListener>() }

    override val state = viewModel.state.asStateFlow()

    override fun onServiceClicked(service: PaymentServices.ServiceInfo) {
        analytics.logEvent("simply_click_icon_payments", mapOf("ITEM" to service.title))
        val id = service.id
        // Services without an id navigate by link; with no link either, the main screen opens with
        // delayed commands.
        if (id == null) {
            val link = service.link
            if (link == null) {
                router.navigate(MainScreenFactory(delayedCommands = true))
                return
            }
            // A link starting with any prefix from the repository's link list opens as a deep
            // link; any other link goes through the generic action click wrapper.
            val shouldStartDeeplink = serviceRepository.getLinks().any { link.startsWith(it.prefix) }
            if (shouldStartDeeplink) {
                router.navigate(RootDeeplinkScreen(link, null))
            } else {
                router.navigate(ActionClickWrapper(link))
            }
            return
        }
        // Category 168 opens its own screen instead of the category list
        val categoryModel = if (id == 168L) {
            router.navigate(TelneRoFirstTabScreen())
            return
        } else {
            // Every other id opens the category screen, using the service's title and image as the
            // category name and icon.
            CategoryModel(id = id, name = service.title, iconUrl = service.imageUrl)
        }
        router.navigate(CategoryScreen(categoryModel))
    }

    override fun clear() {
        viewModel.clear()
    }
}
