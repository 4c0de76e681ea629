package my.beeline.hub.ui.main.dashboard.roaming.country

import android.app.Application
import android.os.Looper
import android.widget.EditText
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
import my.beeline.hub.ui.stub.TechStubViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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
class SelectCountryActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCountryPickerListsBothSectionsAndNarrowsToTheCountriesTheSearchStartsWith() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sessions = SessionTimeHolder { 0L }
        val countries = object : CountryRepository {
            override val popularCountries = listOf(Country(1, "Турция"))
            override val allCountries = listOf(Country(2, "Германия"), Country(3, "Грузия"), Country(1, "Турция"))
        }
        startKoin {
            modules(module {
                viewModel {
                    TechStubViewModel(object : TechStubRepository {
                        override suspend fun getTechStubState() = Resource.error<StubResponse>(null, null, null)
                    })
                }
                single<Preferences> { PreferencesImpl(app, Gson()) }
                single<NavigatorHolder> { Router().commandBuffer }
                single { Router() }
                single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } }
                single {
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
                viewModel { SelectCountryViewModel(countries, get()) }
            })
        }

        val activity = Robolectric.buildActivity(SelectCountryActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvCountries)!!
        // two section labels, one popular country, three countries
        assertEquals(6, list.adapter!!.itemCount)

        activity.findViewById<EditText>(R.id.etEnterCountry)!!.setText("гер")
        looper.idle()
        assertEquals(2, list.adapter!!.itemCount)
    }
}
