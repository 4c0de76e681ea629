/*
 * Holds the state behind the balance exchange screen: a state flow seeded with the starting
 * exchange type, and a flow of localized strings that are all translated once, while the object is
 * built. The constructor's listener and dependencies are kept as public properties, so
 * LoadExchangeDataAction can read the repository and translator, replace parts of exchangeState
 * and report error screens.
 */
package exchange.ui

import my.beeline.hub.feature.error.api.ErrorContentState
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import permissions.Permission

/**
 * The listener receives ErrorContentState values, and the exchange type only seeds the first
 * state.
 */
class ExchangeViewModel(
    stateListener: (ErrorContentState) -> Unit,
    initialExchangeType: Permission,
    dependencies: PricePlanPaymentHolder
): ScopedViewModel() {

    class ViewModelHolder(val viewModel: PricePlanPaymentHolder)

    /**
     * Public so LoadExchangeDataAction can hand it each error screen it builds.
     */
    val stateListener = stateListener

    /**
     * Read here for its translator, and by LoadExchangeDataAction for its repository and
     * translator.
     */
    val dependencies = dependencies

    var isLoadingExchange: Boolean = false

    val exchangeState = MutableStateFlow(
        ExchangeState(exchangeType = initialExchangeType)
    )

    /**
     * Must stay below exchangeState, because Kotlin runs property initializers in order and the
     * title choice reads exchangeState.value. The strings are fixed at construction, so a later
     * change of exchangeType does not re-pick the title.
     */
    val textState = MutableStateFlow(
        Localization(
            title = dependencies.translator.translate("exchange_title"),
            availableForExchange = dependencies.translator.translate(
                when (exchangeState.value.exchangeType != Permission.INTERNET) {
                    // Every exchange type except INTERNET takes this key; INTERNET takes the one
                    // below.
                    true -> "balance.exchange.gb.min.title"
                    false -> "balance.exchange.min.gb.title"
                }
            ),

            warningText = dependencies.translator.translate("available_for_exchange"),
            serviceCost = dependencies.translator.translate("service_cost"),
            currentBalance = dependencies.translator.translate("current_balance"),
            exchangeButton = dependencies.translator.translate("exchange_button"),
            notExchange = dependencies.translator.translate("not_available_exchange"),
            otherOptionError = dependencies.translator.translate("topup_conflict"),
            exchangeButtonPlaceholder = dependencies.translator.translate("exchange_button_text"),
            gb = dependencies.translator.translate("gb"),
            min = dependencies.translator.translate("MIN"),
            seb = dependencies.translator.translate("seb.of"),
            kzt_sign = dependencies.translator.translate("kzt_symbol"),
            errorLocalization = ErrorLocalization(
                dependencies.translator.translate("exchange_balance_error_calls"),
                dependencies.translator.translate("exchange_balance_error_calls_message"),
                dependencies.translator.translate("exchange_balance_error_internet"),
                dependencies.translator.translate("exchange_balance_error_internet_message")
            )
        )
    )
}
