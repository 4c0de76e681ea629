/*
 * Builds the block view model from proxy fakes. fake answers only the member names it is given and
 * throws "not used" for any other, except reportEvent, which every fake records into events. The
 * preferences fake gives a sub-account, the repository fake a balance block of -2500.0, and the
 * analytics fake only records. The test checks the account shown, the blocked state, and what
 * fillBalance sets and reports.
 */
package my.beeline.android.syritro.features.block.ui

import java.lang.reflect.Proxy
import my.beeline.android.syritro.features.block.data.SyriTroBlockRepository
import my.beeline.android.syritro.features.block.domain.SyriTroBlockUseCase
import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import my.beeline.android.syritro.features.block.ui.model.SyriTroBlockScreenState
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.WeldeTecPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyriTroBlockViewModelTest {
    private val events = mutableListOf<Event>()

    // Answers the named members; reported events are kept.
    private inline fun <reified T> fake(vararg answers: Pair<String, () -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "reportEvent" -> events.add(args[0] as Event).let { Unit }
                else -> answers.toMap()[method.name]?.invoke() ?: error("not used: ${method.name}")
            }
        } as T

    @Test
    fun aBalanceBlockShowsTheDebtOfTheHomeInternetAccountAndPaysItsAbsoluteAmount() {
        // All four fields are empty strings, so none of them holds an account.
        val weldeTecPreferences = object : WeldeTecPreferences {
            override var weldeTecAccountForUnitedDashboard = ""
            override var weldeTecActiveOrderId = ""
            override var weldeTecContactNumber = ""
            override var weldeTecContactNumberForAccountChange = ""
        }
        val viewModel = SyriTroBlockViewModel(
            fake<Preferences>("getSubAccount" to { "fttb7" }),
            weldeTecPreferences,
            SyriTroBlockUseCase(fake<SyriTroBlockRepository>("getSyriTroBlockType" to { SyriTroBlockType.Balance(-2500.0) })),
            fake<AnalyticsReporter>(),
        )

        // With no home-internet account stored, the sub-account is the one shown as blocked.
        val state = viewModel.uiState.value
        assertEquals("fttb7", state.account)
        // The blocked state carries the repository's balance, now paired with the account.
        assertEquals(SyriTroBlockScreenState.Blocked(SyriTroBlockType.Balance(-2500.0, "fttb7")), state.screenState)

        viewModel.fillBalance()
        // The amount to pay is the absolute value of the debt: -2500.0 becomes 2500.0.
        assertEquals(SyriTroBlockScreenState.FillBalance("fttb7", 2500.0), viewModel.uiState.value.screenState)
        // One event is reported, with the account as its only key and a null value.
        assertEquals(listOf(Event("FIX_DIAGNOSTICS_PAY", mapOf("fttb7" to null))), events)
    }
}
