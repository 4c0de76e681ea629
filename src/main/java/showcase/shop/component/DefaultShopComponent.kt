/*
 * Implements ChatBotLauncher by delegating to a ServicesCatalogViewModel injected through Koin. It
 * exposes that view model's state flow directly and forwards chat and retry actions. Item clicks
 * are first resolved to a service by id.
 */
package showcase.shop.component

import app.showcase.catalog.ServicesCatalogViewModel
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultShopComponent(
    component: ComponentContext
) : ChatBotLauncher, ComponentContext by component, KoinComponent {

    private val servicesCatalog: ServicesCatalogViewModel by inject()

    override val state: StateFlow<ChatBotLauncher.State> = servicesCatalog.state

    /**
     * The click is dropped if services is null or no service matches clickData.id; otherwise
     * clickCatalog runs before onClickService.
     */
    override fun onItemClick(clickData: ClickData) {
        val services = servicesCatalog.state.value.services ?: return
        val service = services.firstOrNull { it.id == clickData.id } ?: return
        servicesCatalog.clickCatalog()
        servicesCatalog.onClickService(service)
    }

    override fun openChat() {
        servicesCatalog.openChat()
    }

    override fun onRetryClick() {
        servicesCatalog.retryClick()
    }
}
