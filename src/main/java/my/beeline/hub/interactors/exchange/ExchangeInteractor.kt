/*
 * Holds the state of the balance-exchange screen: which direction is active and the calls and
 * internet balances read from the dashboard. initExchangeType must run first, because it loads
 * both balances and builds the matching strategy. switchExchangeType flips the direction and
 * rebuilds the strategy. The display getters delegate to the current strategy, so they reflect
 * whichever direction was last set.
 */
package my.beeline.hub.interactors.exchange

import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.models.dashboard.ExchangeBalance
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.usages.viewholders.OneTimeUsageViewHolder
import my.beeline.hub.utils.ExchangeBalanceUtil

class ExchangeInteractor(
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager,
) {

    lateinit var exchangeType: ExchangeType
    var exchangeBalanceInternet: ExchangeBalance? = null
    var exchangeBalanceCalls: ExchangeBalance? = null


    /**
     * Replaced on every type change; reading it through any getter below before initExchangeType
     * throws UninitializedPropertyAccessException.
     */
    lateinit var exchangeStrategy: ExchangeStrategy

    fun getBalanceName() = exchangeStrategy.getBalanceName()

    fun getNextBalanceName() = exchangeStrategy.getNextBalanceName()

    fun getCurrentBalance(): BalanceCountModel = exchangeStrategy.getCurrentBalance()

    fun getBalanceTo(step: Int): BalanceCountModel = exchangeStrategy.getCountTo(step)

    fun getBalanceFrom(step: Int): BalanceCountModel = exchangeStrategy.getCountFrom(step)

    fun getExchangeableBalance(): BalanceCountModel = exchangeStrategy.getExchangealeBalance()

    fun getExchangeRateFrom(): BalanceCountModel = exchangeStrategy.getExchangeRateFrom()

    fun getExchangeRateTo(): BalanceCountModel = exchangeStrategy.getExchangeRateTo()

    fun getAvailableFormat(): String = exchangeStrategy.getAvailableFormat()

    fun getRemainder(step: Int): BalanceCountModel = exchangeStrategy.getRemainder(step)

    fun getCurrentUnit(): String = exchangeStrategy.getCurrentUnit()

    fun getMaxSteps(): Int = exchangeStrategy.getMaxSteps()

    /**
     * Returns a fresh action object only when ExchangeBalanceUtil allows the exchange button for
     * this category, otherwise null.
     */
    fun getExchangeService(balanceCategory: BalanceCategory): OneTimeUsageViewHolder.ActionBrariLia? {
        return if (ExchangeBalanceUtil.showExchangeButton(
                balanceCategory,
                preferences
            )
        ) OneTimeUsageViewHolder.ActionBrariLia()
        else null
    }

    fun initExchangeType(exchangeType: ExchangeType) {
        exchangeBalanceInternet = preferences.dashboard?.brariLia?.internet
        exchangeBalanceCalls = preferences.dashboard?.brariLia?.calls
        this.exchangeType = exchangeType
        updateExchangeStrategy()
    }

    /**
     * Balances are not reloaded here, so the values captured in initExchangeType are reused for
     * the opposite direction.
     */
    fun switchExchangeType() {
        exchangeType =
            if (exchangeType == ExchangeType.CALLS) ExchangeType.INTERNET else ExchangeType.CALLS
        updateExchangeStrategy()
    }

    fun updateExchangeStrategy() {
        // Both balances are required because each strategy converts one into the other; a missing
        // one throws here, and exchangeStrategy keeps its previous value or stays uninitialised.
        if (exchangeBalanceCalls == null || exchangeBalanceInternet == null) throw IllegalStateException("Don't have calls/internet balance")

        // The balances swap roles: INTERNET converts internet into calls, and CALLS converts calls
        // into internet.
        exchangeStrategy = if (exchangeType == ExchangeType.INTERNET) {
            InternetExchangeStrategy(
                currentBalance = exchangeBalanceInternet!!,
                futureBalance = exchangeBalanceCalls!!,
                localizationManager = localizationManager
            )
        } else {
            CallsExchangeStrategy(
                currentBalance = exchangeBalanceCalls!!,
                futureBalance = exchangeBalanceInternet!!,
                localizationManager = localizationManager
            )
        }
    }

    enum class ExchangeType {
        INTERNET, CALLS;
    }

}
