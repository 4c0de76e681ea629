/*
 * Checks that DefaultInviteContactComponent, once its lifecycle resumes, sends the picked
 * contact's number through ServiceCostLoader. The invite button is enabled only when the request
 * answer is not a Failure2; otherwise the failure's text is shown. Each component is built over a
 * fake RequestSender whose answer the test chooses, with real Robolectric preferences.
 */
package app.seb.invite

import adduser.AddUserViewModel
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di30.DialogFactory
import app.money.Failure2
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.google.gson.Gson
import localization.Translator
import my.beeline.hub.data.preferences.PreferencesImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seb.validation.ServiceCostLoader
import transport.RequestSender

@RunWith(RobolectricTestRunner::class)
class DefaultInviteContactComponentTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())

    private fun startedComponent(answer: (String) -> Any): DefaultInviteContactComponent {
        // The sender's third argument is the number being checked, and the answer is returned
        // as-is. Returning Unit is treated as acceptance.
        val sender = RequestSender { _, _, number -> answer(number) }
        // The Translator returns each key unchanged, so any texts are the raw keys.
        val dependencies = AddUserViewModel.AddUserDependencies(preferences, ServiceCostLoader(sender, preferences), Translator { key -> key })
        val lifecycle = LifecycleRegistry()
        val component = DefaultInviteContactComponent(
            DefaultComponentContext(lifecycle), dependencies, DialogFactory { error("no invite in this test") },
            onBack = {}, navigateTo = {}, contactName = "Anna", phoneNumber = "87012345678",
        )
        // Resuming the lifecycle and idling the main looper lets the start-up check run to
        // completion before the state is read.
        lifecycle.resume()
        shadowOf(Looper.getMainLooper()).idle()
        return component
    }

    @Test
    fun startChecksThePickedNumberAndOnlyAnAcceptedNumberEnablesTheInvite() {
        val checked = mutableListOf<String>()
        val accepted = startedComponent { number -> checked += number; Unit }
        // The picked number 87012345678 reaches the sender as 77012345678, with the leading 8
        // replaced by 7.
        assertEquals(listOf("77012345678"), checked)
        assertTrue(accepted.state.value.btnEnabled)

        val refused = startedComponent { Failure2<Unit>(IllegalStateException("group is full")) }
        assertFalse(refused.state.value.btnEnabled)
        // The error text is the exception's toString: the class name followed by the message.
        assertEquals("java.lang.IllegalStateException: group is full", refused.state.value.error)
    }
}
