/*
 * Starts the extended price-plan card activity on a hand-built Koin graph and checks the rows its
 * bundle list draws for an FMC offer. The graph supplies a TechStubViewModel, Preferences,
 * navigation holders, a LocalizationManager and an AuthExpirationChecker. The offer travels as
 * JSON in the KEY_INTENT_OFFER extra, and the main looper is drained once before the list is read.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.detail_extended

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.stub.StubResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import my.beeline.hub.data.repository.core.stub.TechStubRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionTimeHolder
import my.beeline.hub.ui.main.offers.priceplan.BundlesAdapter
import my.beeline.hub.ui.stub.TechStubViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PricePlanDetailExtendedActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theExtendedCardListsEachMobileNumberOfTheFmcOfferWithItsBundleGroups() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // One SessionTimeHolder reporting 0 is shared by the checker and the background-duration
        // calculator, so both see the same time.
        val sessions = SessionTimeHolder { 0L }
        startKoin {
            modules(module {
                single { Gson() }
                viewModel {
                    TechStubViewModel(object : TechStubRepository {
                        // Every tech-stub check gets an error Resource that carries nothing.
                        override suspend fun getTechStubState() = Resource.error<StubResponse>(null, null, null)
                    })
                }
                // Preferences come from the real implementation over the test application.
                single<Preferences> { PreferencesImpl(app, Gson()) }
                single<NavigatorHolder> { Router().commandBuffer }
                single<navigation4.ChatSession> { navigation4.NavigatorHolder() }
                // Returns each key as its own text, so no string table is needed.
                single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } }
                single {
                    // Built from an AuthManager that reports being logged in and authorized with
                    // no-op actions, and from time sources that all give 0.
                    AuthExpirationChecker(
                        sessions,
                        object : AuthManager {
                            override fun isLogined() = true
                            override fun isAuthorized() = true
                            override fun auth() {}
                            override fun logout() {}
                            override fun expireAuth() {}
                            override fun expireAuthLogin() {}
                        },
                        PinSessionTimeHolder { 0L },
                        LastBackgroundDurationCalculator({ 0L }, sessions),
                        FixedBackgroundDurationLimitProvider(),
                    )
                }
            })
        }
        // One MOBILE group holds one number whose product has a single shown Internet group with
        // one 10 GB bundle.
        val offer = """{"fmcCard":{"login":"x","bundles":[{"bundleType":"MOBILE","name":"Mobile","bundles":[
            {"bundleType":"MOBILE","name":"7071234567","product":{"bundleGroups":[
            {"name":"Internet","showGroup":true,"showHeader":true,"bundles":[{"name":"GB","shortDescription":"10 GB"}]}]}}]}]},
            "customBundles":[{"name":"unused"}]}"""
        val intent = Intent(app, PricePlanDetailExtendedActivity::class.java)
            .putExtra(PricePlanDetailExtendedActivity.KEY_INTENT_OFFER, offer)

        val activity = Robolectric.buildActivity(PricePlanDetailExtendedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.bundles_rv)!!
        val adapter = list.adapter as BundlesAdapter
        // This offer yields four rows: the third has a different view type, and the other three
        // share one type.
        assertEquals(4, adapter.itemCount)
        val types = (0 until 4).map { adapter.getItemViewType(it) }
        assertEquals(types[0], types[1])
        assertTrue(types[2] != types[0])
        assertEquals(types[0], types[3])
        // childCount shows that all four rows are laid out as views, not just counted by the
        // adapter.
        assertEquals(4, list.childCount)
    }
}
