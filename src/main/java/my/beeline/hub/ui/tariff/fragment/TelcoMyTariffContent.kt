package my.beeline.hub.ui.tariff.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.ui.tariff.screen.MyTariffScreen

/**
 * The own-tariff page: `MyTariffScreen` over the page view model's state. The second button reads
 * as the price-plan page's button does: cancel a future plan, leave the group, configure an FMC plan,
 * none for FWA, else change the plan.
 */
@Composable
internal fun TelcoMyTariffContent(fragment: TelcoMyTariffFragment) {
    val viewModel = fragment.viewModel
    val uiState by viewModel.flow.collectAsStateWithLifecycle()
    val pricePlan = viewModel.dashboard?.pricePlan
    val anotherButtonKey = when {
        pricePlan?.futurePricePlan != null -> "deferred_offer_cancel_priceplan"
        viewModel.isSebMember() -> "seb_leave_from_group"
        pricePlan?.isFmc == true -> "configure_tarif"
        fragment.isFwa -> null
        else -> "change_tarif"
    }
    MyTariffScreen(
        uiState = uiState,
        showPayButton = viewModel.isShowPayButton,
        showAnotherButton = anotherButtonKey != null,
        payButtonName = viewModel.payButtonName,
        anotherButtonName = anotherButtonKey?.let(fragment.localizationManager::getString).orEmpty(),
        onDeeplink = fragment::onDeeplink,
        onSuperPowerClick = { content -> content?.let(fragment::openSuperPowerContent) },
        onChange = viewModel::onChange,
        onConnect = viewModel::onPay,
        onSebClick = fragment::openSebStories,
        onPriorityClick = fragment::onPriorityClick,
    )
}
