/*
 * Wires a retained SpecialOffersViewModel into a Decompose component and renders its state. The
 * constructor starts the first load only once per retained view model. Render collects the exposed
 * StateFlow and shows a shimmer, an error screen with retry, or the offers content. Clicks and
 * actions pass straight through to the view model.
 */
package agnostic2

import agnostic.AgnosticAction
import agnostic.AgnosticContent
import agnostic.AgnosticShimmerContent
import agnostic.SpecialOffersViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.designsystem.illustrations.EmptyPageIllustration
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.error.api.ErrorComponent
import my.beeline.hub.feature.error.api.ErrorContentState
import resolver.SpecialOffer

class DefaultAgnosticComponent(
    private val componentContext: ComponentContext,
    dependencies: SpecialOffersViewModel.OffersDependencies,
    private val errorFactory: ErrorComponent.Factory,
) : AgnosticComponent, ComponentContext by componentContext {

    /**
     * Kept in the instance keeper, so the same view model survives configuration changes and is
     * reused when this component is recreated, instead of being built again from dependencies.
     */
    private val store: SpecialOffersViewModel = componentContext.instanceKeeper.getOrCreate {
        SpecialOffersViewModel(
            dependencies.strings,
            dependencies.source,
            dependencies.arguments,
            dependencies.analytics
        )
    }

    init {
        // The view model's state flag marks that loading has already started; without it, every
        // recreated component would reload the offers.
        if (!store.state) {
            store.state = true
            store.loadSpecialOffers()
        }
    }

    val state: StateFlow<AgnosticComponent.State> = store.uiState

    fun onOfferClick(offer: SpecialOffer, openNestedFlow: Boolean) =
        store.onOfferClick(offer, openNestedFlow)

    fun onAction(action: AgnosticAction) = store.onAction(action)

    @Composable
    override fun Render(modifier: Modifier) {
        val state = this.state.collectAsState().value

        // Loading takes priority: if both flags are set, the shimmer is shown instead of the
        // error.
        when {
            state.isLoading -> {
                AgnosticShimmerContent()
            }

            state.isError -> {
                // The retry button calls loadSpecialOffers directly and skips the once-only flag
                // set in init.
                errorFactory.create(
                    componentContext = this,
                    initialState = ErrorContentState(
                        title = UiText.Plain(state.agnosticErrorLocalization.errorTitle),
                        description = UiText.Plain(state.agnosticErrorLocalization.errorSubtitle),
                        buttonText = UiText.Plain(state.agnosticErrorLocalization.errorButtonText),
                        image = UiImage.Illustration(EmptyPageIllustration.getEmptyPage(currentComposer))
                    ),
                    onButtonClick = { store.loadSpecialOffers() }
                ).Render(modifier)
            }

            else -> {
                AgnosticContent(this)
            }
        }
    }
}
