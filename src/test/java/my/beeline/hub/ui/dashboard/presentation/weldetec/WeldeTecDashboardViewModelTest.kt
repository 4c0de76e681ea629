/*
 * Tests WeldeTecDashboardViewModel.onStart, with its use cases built over reflective Proxy fakes
 * whose answers are functions of the first call argument. The telco dashboard call always throws,
 * so the state reports an error while the fixed-account parts still load. Those parts are session
 * status, contact number and offers, each asked for the account that the fttb flag selects. The
 * fails switch makes the contact, status and offer sources fail. The tests check which parts stay
 * empty and which analytics events are sent.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

import app.network4.FttbDiagnosticService
import app.money.Failure2
import app.money.Success
import java.io.IOException
import java.lang.reflect.Proxy
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.analytics.SolsaRixAddSimAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.auth.ContactNumberResponse
import my.beeline.hub.data.models.fmc.FixSessionStatusResponse
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.data.models.weldetec.offer.SolsaRixResponse
import my.beeline.hub.data.models.weldetec.offer.SpecialOffer
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepositoryImpl
import my.beeline.hub.domain.GetDashboardUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecContactNumberUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecOffersPreviewUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecPasswordUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecSessionStatusUseCase
import my.beeline.hub.domain.weldetec.WeldeTecDashboardUseCases
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.tariff.TariffAdditionalFreeContentHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeldeTecDashboardViewModelTest {
    /**
     * Status and offer lookups together with their account, in call order.
     */
    private val asked = mutableListOf<String>()
    /**
     * Every event reported through any fake reporter.
     */
    private val events = mutableListOf<Event>()
    /**
     * Set before the view model is built to make the contact, status and offer sources fail.
     */
    private var fails = false

    // Answers the named members (a function of the first argument), and the type's empty value for any other.
    private inline fun <reified T> fake(vararg answers: Pair<String, (Any?) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val answer = answers.toMap()[method.name]
            when {
                // A named answer wins; it receives the first argument, or null when the call has
                // no arguments.
                answer != null -> answer(args?.first())
                // When reportEvent is not named, events are collected here and Unit is returned
                // for the void method.
                method.name == "reportEvent" -> events.add(args[0] as Event).let { Unit }
                // Otherwise the fake returns false, an empty string or null, depending on the
                // return type.
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == String::class.java -> ""
                else -> null
            }
        } as T

    /**
     * Varies only the version and category; the description leaves several fields null so the test
     * can check how they are filled.
     */
    private fun offer(version: String, category: String) =
        SpecialOffer("c$version", "code$version", "img", SpecialOffer.Description(null, "rules", 990, "KZT", null, null, null), version, category, null, null, null)

    /**
     * Uses plain in-memory fields so the test can read back the account the view model stores.
     */
    private val weldeTecPreferences = object : WeldeTecPreferences {
        override var weldeTecAccountForUnitedDashboard = ""
        override var weldeTecActiveOrderId = ""
        override var weldeTecContactNumber = ""
        override var weldeTecContactNumberForAccountChange = ""
    }

    /**
     * Preferences answer the fttb flag and the sub-account fttb1; one reporter is shared by all
     * analytics so their events land in events.
     */
    private fun viewModel(isFttb: Boolean): WeldeTecDashboardViewModel {
        val preferences = fake<Preferences>("isFttb" to { _ -> isFttb }, "getSubAccount" to { _ -> "fttb1" })
        val reporter = fake<AnalyticsReporter>()
        return WeldeTecDashboardViewModel(
            preferences,
            weldeTecPreferences,
            GetDashboardUseCase(
                preferences,
                fake<DashboardRepository>("getTelcoDashboard" to { _ -> throw IllegalStateException("timeout") }),
                fake<LocalizationManager>(),
                DashboardAnalytics(reporter, preferences),
                TariffAdditionalFreeContentHolder(preferences),
            ),
            WeldeTecDashboardUseCases(
                GetWeldeTecContactNumberUseCase(
                    fake<ChangeContactRepository>("getContactNumber" to { _ ->
                        if (fails) Failure2<ContactNumberResponse>(IOException()) else Success(ContactNumberResponse("7011234567"))
                    }),
                    weldeTecPreferences,
                ),
                GetWeldeTecPasswordUseCase(fake<AccountRepository>()),
                GetWeldeTecOffersPreviewUseCase(
                    weldeTecPreferences,
                    fake<SolsaRixRepository>("offerPreview" to { account ->
                        asked += "offers $account"
                        // Offers fail by throwing rather than by returning a Failure result.
                        if (fails) throw IllegalStateException()
                        SolsaRixResponse("For you", listOf(offer("1", "Services"), offer("2", "Subscriptions")))
                    }),
                    SolsaRixAddSimAnalytics(fake(), reporter),
                ),
                GetWeldeTecSessionStatusUseCase(
                    fake(),
                    FmcStatusRepositoryImpl(fake<FttbDiagnosticService>("getFixSessionStatus" to { login ->
                        asked += "status $login"
                        if (fails) throw IllegalStateException()
                        // The ON status is expected to map to WeldeTecStatus.Online in the
                        // content.
                        FixSessionStatusResponse("ON")
                    })),
                ),
            ),
            CombinedDashboardAnalytics(fake(), reporter),
            fake<LocalizationManager>("getString" to { key -> key }),
        )
    }

    @Test
    fun aMobileUsersFixedAccountLoadsStatusContactAndOffersAndAFailedDashboardKeepsThem() {
        val viewModel = viewModel(isFttb = false)

        // For a mobile user the passed account is used and stored as the united dashboard account.
        viewModel.onStart("fix1")

        // Status is asked before offers.
        assertEquals(listOf("status fix1", "offers fix1"), asked)
        assertEquals("fix1", weldeTecPreferences.weldeTecAccountForUnitedDashboard)
        val state = viewModel.state.value
        val content = state.content!!
        // The dashboard failure sets isError, but the fixed content is still built.
        assertEquals(listOf(true, false), listOf(state.isError, state.isLoading))
        // The contact 7011234567 is expected to be formatted as +7 701 123 45 67, and the password
        // is shown for a mobile user.
        assertEquals(listOf(true, WeldeTecStatus.Online, "+7 701 123 45 67"), listOf(content.showPassword, content.sessionStatus, content.contactNumber))
        // Version "1" is shown without its description; any other version carries it, with missing strings emptied.
        val (v1, v2) = content.offers!!.offer.data
        assertEquals("For you", content.offers!!.title)
        assertEquals(null, (v1 as SolsaRix.OfferV1).offer.description)
        // Null description strings become empty strings, and the null list becomes an empty list.
        assertEquals(Description("", "rules", 990, "KZT", "", "", emptyList()), (v2 as SolsaRix.OfferV2).offer.description)
        // One event per offer, in order: the Services category gives add_sim and Subscriptions
        // gives add_tvod.
        assertEquals(
            listOf("add_sim", "add_tvod"),
            events.filter { it.name == "fix_offer_received" }.map { it.payload["offer_type"] },
        )
    }

    @Test
    fun aFixedInternetUserLoadsItsOwnSubAccountAndFailedLoadsLeaveTheirPartsEmpty() {
        // Every source fails in this test.
        fails = true
        val viewModel = viewModel(isFttb = true)

        // For fixed internet the argument is not used; the sub-account is used instead.
        viewModel.onStart("ignored")

        assertEquals(listOf("status fttb1", "offers fttb1"), asked)
        val content = viewModel.state.value.content!!
        // Expects no password, Unknown status, and no contact or offers when their loads fail.
        assertEquals(listOf(false, WeldeTecStatus.Unknown, null, null), listOf(content.showPassword, content.sessionStatus, content.contactNumber, content.offers))
        // Failed offers report no received event.
        assertEquals(emptyList<Any?>(), events.filter { it.name == "fix_offer_received" })
    }
}
