/*
 * Checks which event ChangeSimViewModel emits when started unauthorized. Preferences are real, on
 * the Robolectric app, and the repositories throw on any call, so the choice must come from stored
 * preferences alone. startUnauthorized builds a new view model each time over the same
 * preferences, so whatever the test writes between calls changes the next outcome.
 */
package my.beeline.selfservice.ui.changesim.old

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.selfservice.flow.IdentificationUseCase
import com.google.gson.Gson
import java.lang.reflect.Proxy
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.preferences.SelfServicePreferencesImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepository
import my.beeline.selfservice.data.repository.identification.IdentificationRepository
import my.beeline.selfservice.domain.ChangeSimInteractor
import my.beeline.selfservice.utils.ImageUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeSimViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferencesImpl(app, Gson())
    private val selfServicePreferences = SelfServicePreferencesImpl(app, preferences)
    /**
     * Any call on the proxy fails with the method's name, so a test passes only if that dependency
     * is never used.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("no call expected: ${m.name}") } as T

    private fun startUnauthorized(): ChangeSimEvent? {
        val viewModel = ChangeSimViewModel(preferences, selfServicePreferences,
            IdentificationUseCase(unused<IdentificationRepository>(), ImageUtils(app), preferences),
            ChangeSimInteractor(preferences, selfServicePreferences, unused<ChangeSimRepository>()))
        // Set before bind(), whose emitted event is read back from changeSimLiveData.
        viewModel.isAuthorized = false
        viewModel.bind()
        return viewModel.changeSimLiveData().value
    }

    @Test
    fun anUnauthorizedStartWithASelfServiceSessionAndNumberOpensTheOrderStatus() {
        assertEquals(ChangeSimEvent.StartOrderCreation, startUnauthorized())
        // Only the state with both a session and a number is checked; neither one alone is tried.
        selfServicePreferences.auth("token", "refresh", 60, 60)
        selfServicePreferences.setPhoneNumber("7011234567")
        assertEquals(ChangeSimEvent.StartOrderStatus, startUnauthorized())
    }
}
