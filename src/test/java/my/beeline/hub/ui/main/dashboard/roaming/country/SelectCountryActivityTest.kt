/*
 * Drives the country picker screen under Robolectric with an in-memory country repository injected
 * through Koin, then counts the list's rows before and after a search is typed. Koin is started
 * inside the test and stopped after it, so each test builds its own graph.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.activityBasics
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
        // Koin refuses to start while a global context already exists, so without this a later
        // test in the same run would fail at startKoin.
        stopKoin()
    }

    @Test
    fun theCountryPickerListsBothSectionsAndNarrowsToTheCountriesTheSearchStartsWith() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val countries = object : CountryRepository {
            override val popularCountries = listOf(Country(1, "Турция"))
            // Turkey is in both lists with id 1, so the full section holds three countries and the
            // popular one holds one; with two section labels that gives the six rows checked
            // below.
            override val allCountries = listOf(Country(2, "Германия"), Country(3, "Грузия"), Country(1, "Турция"))
        }
        startKoin {
            modules(activityBasics(app), module {
                viewModel { SelectCountryViewModel(countries, get()) }
            })
        }

        val activity = Robolectric.buildActivity(SelectCountryActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Running the main looper's pending work lets the view model's posted list reach the
        // adapter before rows are counted.
        looper.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvCountries)!!
        // two section labels, one popular country, three countries
        assertEquals(6, list.adapter!!.itemCount)

        // Only one of the three names begins with the typed letters, yet two rows are expected, so
        // the filtered list keeps one row besides the single match.
        activity.findViewById<EditText>(R.id.etEnterCountry)!!.setText("гер")
        // The new text starts the filtering; idling again delivers the narrowed list to the
        // adapter.
        looper.idle()
        assertEquals(2, list.adapter!!.itemCount)
    }
}
