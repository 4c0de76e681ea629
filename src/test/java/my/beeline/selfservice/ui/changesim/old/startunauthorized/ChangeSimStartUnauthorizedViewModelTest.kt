/*
 * Drives ChangeSimStartUnauthorizedViewModel with a real ChangeSimInteractor over fresh
 * preferences and a repository that throws on any call. It checks the order of the checks
 * onContinue makes: empty number, malformed number, missing region, then a success that stores the
 * number. All steps share one view model, so the region set later stays in place for the final
 * call.
 */
package my.beeline.selfservice.ui.changesim.old.startunauthorized

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.preferences.SelfServicePreferencesImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepository
import my.beeline.selfservice.domain.ChangeSimInteractor
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent.Unauthorized
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeSimStartUnauthorizedViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferencesImpl(app, Gson())
    private val selfServicePreferences = SelfServicePreferencesImpl(app, preferences)
    /**
     * Any repository call fails with the method's name, so every outcome below must come without
     * the network.
     */
    private val repository = Proxy.newProxyInstance(
        ChangeSimRepository::class.java.classLoader, arrayOf(ChangeSimRepository::class.java),
    ) { _, method, _ -> error("no network call expected: ${method.name}") } as ChangeSimRepository
    private val interactor = ChangeSimInteractor(preferences, selfServicePreferences, repository)
    private val viewModel = ChangeSimStartUnauthorizedViewModel(interactor)

    /**
     * Returns whatever event the LiveData holds after this continue.
     */
    private fun continueWith(number: String?): Any? {
        viewModel.setNumberToChangeSim(number)
        viewModel.onContinue()
        return viewModel.eventLiveData().value
    }

    @Test
    fun continueChecksNumberThenRegionAndStoresTheNumber() {
        // Fresh preferences hold no session, so the interactor reports unauthorized.
        assertEquals(false, interactor.isAuthorized)
        assertEquals(Unauthorized.NumberError("EMPTY"), continueWith(""))
        // Five digits fail as INCORRECT, while the ten-digit number below passes this check.
        assertEquals(Unauthorized.NumberError("INCORRECT"), continueWith("70112"))
        assertEquals(Unauthorized.RegionUnselected, continueWith("7011234567"))

        viewModel.setRegion(Dictionary("ALA", "Almaty"))
        assertEquals(Unauthorized.Success, continueWith("7011234567"))
        // Success writes the number into both preference stores and sets the reason for the
        // change.
        assertEquals("7011234567", preferences.phoneNumber)
        assertEquals("7011234567", selfServicePreferences.getPhoneNumber())
        assertEquals("DOESNT_HAVE_SIM_CARD", interactor.reason)
    }
}
