/*
 * Declares the contract for a screen of services plus a chat bot entry: the UI observes one
 * immutable State through a StateFlow and reports item taps, chat opening and retries back through
 * three callbacks.
 */
package showcase.shop.component

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import app.services4.Service

interface ChatBotLauncher {
    val state: StateFlow<State>

    fun onItemClick(clickData: ClickData)

    fun openChat()

    fun onRetryClick()

    /**
     * A null services list is distinct from an empty one, because DefaultShopComponent ignores
     * item clicks while it is null.
     */
    data class State(
        val services: List<Service>? = null,
        val isCatalogExpanded: Boolean = false,
        val isLoading: Boolean = false,
        val addTopActionEnabled: Boolean = true,
        val isNewLabelText: String = "",
        val servicesTitle: String = "",
        val supportTitle: String = "",
        val chatBotTitle: String = "",
        val chatBotSubtitle: String = "",
        val chatBotIcon: String = "",
        val errorTitleText: String = "",
        val errorSubTitleText: String = "",
        val errorButtonText: String = ""
    )
}
