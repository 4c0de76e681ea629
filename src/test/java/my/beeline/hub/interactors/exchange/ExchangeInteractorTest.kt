/*
 * Checks ExchangeInteractor's step arithmetic for trading internet against call minutes, using
 * dashboards parsed from JSON into the preferences the interactor reads. balance builds one
 * balance block with the same unit on its current, exchangeable and rate values. amounts gathers,
 * for one step, the max steps, the from, to and remainder values, and the format of the to value.
 */
package my.beeline.hub.interactors.exchange

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExchangeInteractorTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    private val interactor = ExchangeInteractor(preferences, object : LocalizationManager {
        override fun getString(key: String) = key
    })

    private fun balance(unit: String, current: Int, exchangeable: Int, rate: Int) =
        """{"currentValue":{"amount":$current,"unit":"$unit","text":""},"exchangeableValue":{"amount":$exchangeable,"unit":"$unit","text":""},
            "exchangeRate":{"amount":$rate,"unit":"$unit","text":""}}"""

    private fun amounts(step: Int) = listOf(interactor.getMaxSteps().toString(), interactor.getBalanceFrom(step).value,
        interactor.getBalanceTo(step).value, interactor.getRemainder(step).value, interactor.getBalanceTo(step).format)

    @Test
    fun gigabytesAndMinutesExchangeAtEachOthersRateAndBothBalancesAreNeeded() {
        preferences.dashboard = Gson().fromJson("""{"brariLia":{"available":true,"balanceEnough":true,
            "internet":${balance("GB", 10, 5, 2)},"calls":${balance("MIN", 300, 200, 50)}}}""", DashboardResponse::class.java)
        interactor.initExchangeType(ExchangeInteractor.ExchangeType.INTERNET)
        // Internet to minutes at step 2: 2 × 2 GB = 4 GB given, 2 × 50 = 100 minutes received, and
        // 10 − 4 = 6 GB left. 2 steps fit into the 5 GB that can be exchanged.
        assertEquals(listOf("2", "4", "100", "6", "balance_remainder_format_min"), amounts(2))
        interactor.switchExchangeType()
        // Reversed: 200 / 50 = 4 steps, so step 2 gives 2 × 50 = 100 minutes and receives 2 × 2 =
        // 4 GB, leaving 300 − 100 = 200 minutes.
        assertEquals(listOf("4", "100", "4", "200", "balance_remainder_format_gb"), amounts(2))

        // Without a calls balance, starting an exchange must throw IllegalStateException.
        preferences.dashboard = Gson().fromJson("""{"brariLia":{"internet":${balance("GB", 10, 5, 2)}}}""", DashboardResponse::class.java)
        assertEquals(IllegalStateException::class.java,
            runCatching { interactor.initExchangeType(ExchangeInteractor.ExchangeType.CALLS) }.exceptionOrNull()?.javaClass)
    }
}
