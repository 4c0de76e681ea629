package velveria.detail

import app.di30.RootFeatureFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.Translator
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import navigation4.Router

/**
 * View model of the price plan details component (built by `di8.VelveRiaModule` from the router,
 * the translator and the root feature factory). It holds the screen's state with its translated
 * labels; the component turns a tapped link into a root deeplink screen through
 * [rootFeatureFactory] and opens it with [router].
 */
class PricePlanDetailsViewModel(
    val router: Router,
    val translator: Translator,
    val rootFeatureFactory: RootFeatureFactory,
) : InstanceKeeperViewModel() {

    private val mutableState = MutableStateFlow(
        PricePlanDetailsComponent.State(
            tariff = null,
            weldeTecBlockModel = null,
            localization = PricePlanDetailsComponent.State.Localization(
                title = translator.translate("self_service.buy_number.delivery_content.plan_title"),
                buttonText = translator.translate("connect_priceplan"),
                includedServicesTitle = translator.translate("Tariff.Title.AlreadyInclude"),
                additionalFreeServiceTitle = translator.translate("tariff.additional_free_content"),
            ),
        )
    )

    val stateFlow: StateFlow<PricePlanDetailsComponent.State> = mutableState.asStateFlow()
}
