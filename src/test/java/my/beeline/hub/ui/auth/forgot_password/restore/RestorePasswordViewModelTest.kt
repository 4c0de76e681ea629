/*
 * Unit-tests RestorePasswordViewModel under Robolectric with a real PreferencesImpl, a real Router
 * whose command buffer feeds a recording Navigator, and a RestorePasswordRepository built as a
 * java.lang.reflect.Proxy. The view model is initialised with an account and an SMS token before
 * each test. save must send one reset request and store the returned access token. It must send
 * nothing for blank, mismatched or rule-breaking passwords, and report a failing repository as an
 * error without navigating. Main-looper work is flushed with idle() before each check.
 */
package my.beeline.hub.ui.auth.forgot_password.restore

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import my.beeline.hub.data.models.auth.ResetPasswordRequest
import my.beeline.hub.data.models.auth.ResetPasswordResponse
import my.beeline.hub.data.models.auth.RestorePasswordAuthInfo
import my.beeline.hub.data.models.auth.RouterConfigInfo
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.navigation.Command
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.navigation.Replace
import my.beeline.hub.navigation.RestorePasswordSuccessScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.UnknownException
import my.beeline.hub.ui.auth.forgot_password.restore.RestorePasswordViewModel.PassError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestorePasswordViewModelTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    private val requests = mutableListOf<ResetPasswordRequest>()
    private var failure: Exception? = null
    /**
     * The proxy answers only resetPassword; any other method fails the test through check. It
     * throws failure when a test sets it, and otherwise records the request and returns fixed
     * tokens.
     */
    private val repository = Proxy.newProxyInstance(
        RestorePasswordRepository::class.java.classLoader, arrayOf(RestorePasswordRepository::class.java),
    ) { _, method, args ->
        check(method.name == "resetPassword") { "unexpected call ${method.name}" }
        // Throwing before recording means a failed call leaves requests empty.
        failure?.let { throw it }
        requests += args[0] as ResetPasswordRequest
        // The access token "access" is what the success test expects to find in
        // preferences.authToken.
        ResetPasswordResponse(RestorePasswordAuthInfo("access", "refresh", 3600, 7200, "s"), RouterConfigInfo(5, "new"))
    } as RestorePasswordRepository
    private val commands = mutableListOf<Command>()
    private val router = Router().apply {
        // Every command batch the router hands to this navigator is appended to commands, so tests
        // can check the last navigation.
        commandBuffer.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@RestorePasswordViewModelTest.commands += commands
            }
        })
    }
    /**
     * The account and SMS token given to init are the ones the reset request must carry.
     */
    private val viewModel = RestorePasswordViewModel(preferences, ErrorHandler(Gson()), repository, router)
        .apply { init("7001234567", "sms-token") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aValidMatchingPasswordIsResetStoredAndLeadsToTheSuccessScreen() {
        // confirmPassword first fills the check list for this password; save then gets the same
        // pair.
        viewModel.confirmPassword("Abcdefg1", "Abcdefg1")
        viewModel.save("Abcdefg1", "Abcdefg1")
        idle()

        // The request carries the token, the account and both passwords, in constructor order.
        assertEquals(listOf(ResetPasswordRequest("sms-token", "7001234567", "Abcdefg1", "Abcdefg1")), requests)
        assertEquals("access", preferences.authToken)
        assertTrue((commands.last() as Replace).screen is RestorePasswordSuccessScreen)
        assertEquals(Status.SUCCESS, viewModel.loadingStatus.value?.peekContent())
    }

    @Test
    fun blankMismatchedOrRuleBreakingPasswordsAreNotSent() {
        // A blank first password with a filled repeat field marks only pass as empty, hence the
        // pair true to false.
        viewModel.save("", "Abcdefg1")
        idle()
        val empty = viewModel.passError.value?.peekContent() as PassError.PassEmptyError
        assertEquals(true to false, empty.pass to empty.rPass)

        // Both fields filled but different gives PassNotEqualsError.
        viewModel.save("Abcdefg1", "Abcdefg2")
        idle()
        assertEquals(PassError.PassNotEqualsError, viewModel.passError.value?.peekContent())

        // No digit: the check list stays invalid and save sends nothing.
        viewModel.confirmPassword("Abcdefgh", "Abcdefgh")
        assertEquals(false, viewModel.checkListError.value.digit)
        viewModel.save("Abcdefgh", "Abcdefgh")
        idle()
        // None of the three rejected saves reached the repository.
        assertEquals(emptyList<ResetPasswordRequest>(), requests)
    }

    @Test
    fun aFailedResetReportsTheHandledErrorAndStaysOnTheScreen() {
        // With failure set the proxy throws, and the view model is expected to report it through
        // ErrorHandler as UnknownException.
        failure = IllegalStateException("down")
        viewModel.confirmPassword("Abcdefg1", "Abcdefg1")
        viewModel.save("Abcdefg1", "Abcdefg1")
        idle()

        assertEquals(Status.ERROR, viewModel.loadingStatus.value?.peekContent())
        assertTrue(viewModel.errorLiveData.value?.peekContent() is UnknownException)
        // No Replace command was issued, so the screen stays where it is.
        assertTrue(commands.none { it is Replace })
    }
}
