/*
 * Tracks the chosen exchange direction and builds the matching OptionsSource for it.
 * setExchangeType reads the internet and calls balances from the stored dashboard, records the
 * type, then rebuilds the strategy. It has to run before getExchangeStrategy or getExchangeType,
 * which otherwise hit uninitialized lateinit properties.
 */
package app.options

import localization.Translator
import my.beeline.hub.data.models.dashboard.ExchangeBalance
import my.beeline.hub.data.preferences.Preferences

class ExchangeBalanceHolder(
    private val resources: Translator,
    internal val preferences: Preferences
) {
    private var internetBalance: ExchangeBalance? = null
    private var callsBalance: ExchangeBalance? = null

    internal lateinit var exchangeStrategy: OptionsSource
    internal lateinit var exchangeType: ExchangeType

    fun getExchangeStrategy(): OptionsSource {
        return exchangeStrategy
    }

    fun getExchangeType(): ExchangeType {
        return exchangeType
    }

    fun setExchangeType(exchangeType: ExchangeType) {
        internetBalance = preferences.dashboard?.brariLia?.internet
        callsBalance = preferences.dashboard?.brariLia?.calls

        this.exchangeType = exchangeType
        updateStrategy()
    }

    fun updateStrategy() {
        // Uses the balances cached by setExchangeType, so a direct call does not re-read
        // preferences. If either balance is missing it throws and leaves the previous strategy in
        // place.
        val inet = internetBalance
        val calls = callsBalance
        if(inet == null || calls == null) throw IllegalStateException("Don't have calls/internet balance")
        val e = exchangeType
        val r = resources

        // INTERNET builds an ExchangeBalanceFormatter with internet first. CALLS builds an
        // ExchangeBalanceStrategy with calls as the current balance and internet as the future
        // one.
        if (e == ExchangeType.INTERNET)
            exchangeStrategy = ExchangeBalanceFormatter(inet, calls, r)
        else
            exchangeStrategy = ExchangeBalanceStrategy(calls, inet, r)
    }

    enum class ExchangeType {
        INTERNET, CALLS
    }
}
