package my.beeline.hub.ui.tariff.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import my.beeline.hub.ui.tariff.TariffListComponent
import my.beeline.hub.ui.tariff.screen.TariffListScreen

/**
 * The list fragment's start: hands the view model the offers and notifications the fragment was
 * created with.
 */
internal fun EffectsSection(fragment: TelcoTariffListFragment) {
    fragment.viewModel.start(fragment.offers.orEmpty(), fragment.notifications)
}

/**
 * The list fragment's content: the tariff list screen over the view model's state, a card click
 * opening that tariff.
 */
@Composable
internal fun TelcoTariffListContent(fragment: TelcoTariffListFragment, state: State<TariffListComponent.State>) {
    TariffListScreen(
        uiState = state.value,
        onTariffClick = { id, fromPrioritySheet -> fragment.viewModel.onTariffClick(id, fromPrioritySheet) },
    )
}
