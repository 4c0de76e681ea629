/*
 * Defines what a subscription screen component offers: a state flow for the UI, back/close and
 * button callbacks, and slot rendering inherited from SlotContentRenderer.
 */
package subscription.screen

import provider2.TypeProvider
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.core.common.UiText
import kotlinx.collections.immutable.ImmutableList

interface SubscriptionComponent : SlotContentRenderer {

    /**
     * uiComponentList is an immutable list; null means nothing to show. A
     * null serviceCost hides the price.
     */
    data class State(
        val appBarTitle: UiText,
        val buttonAction: UiText,
        val isLoading: Boolean,
        val uiComponentList: ImmutableList<TypeProvider>?,
        val serviceCost: UiText?,
    )

    /**
     * The factory returns the concrete DefaultFullContentServiceComponent rather than the
     * interface, so callers get that class type.
     */
    fun interface Factory {
        operator fun invoke(
            componentContext: DefaultComponentContext,
            onBackOrClose: () -> Unit,
            onButtonClick: () -> Unit,
            actionOrigin: String
        ): DefaultFullContentServiceComponent
    }

    fun onBackOrClose()
    fun onButtonClick()

    /**
     * DefaultFullContentServiceComponent returns its view model's state flow here.
     */
    fun getStates(): StateFlow<State>
}
