/*
 * Declares the showcase screen contract. Besides rendering through SlotContentRenderer, it accepts
 * refresh, sport event and snackbar calls. It also holds a Factory that yields the concrete
 * DefaultShowcaseComponent from a context and a header-accounts callback, plus the screen's State.
 */
package showcase

import my.beeline.hub.feature.header.api.HeaderComponent
import app.showcase.model.ShowcaseCategories
import com.arkivanov.decompose.ComponentContext
import app.ui.contract.SlotContentRenderer
import app.services4.Service
import app.sport.model.TalroVoEvent

/**
 * Компонент экрана витрины.
 */
interface ShowcaseComponent : SlotContentRenderer {

    fun refresh()
    fun handleEvent(event: TalroVoEvent)
    fun showSnackBar(title: String, subtitle: String?, icon: Int?)

    interface Factory {
        fun createComponent(
            componentContext: ComponentContext,
            showMany: (HeaderComponent.AccountsState) -> Unit,
        ): DefaultShowcaseComponent
    }

    /**
     * The defaults describe the first frame: loading, no categories, catalog hidden, and every
     * snackbar, event and partner field null.
     */
    data class State(
        val categories: ShowcaseCategories = ShowcaseCategories(emptyList()),
        val isShowCatalog: Boolean = false,
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val snackBarTitle: String? = null,
        val snackBarSubtitle: String? = null,
        val snackBarIcon: Int? = null,
        val talroVoEvent: TalroVoEvent? = null,
        val partnerService: Service? = null,
    )
}
