/*
 * Checks that the contact change view model without a code refuses its starting number without
 * sending it, and shows the repository's message when a save fails. The fake repository records
 * every order id and number it is asked to send and answers each with a 400 failure. The
 * localization fake returns each key unchanged. The test saves once with the starting number, then
 * changes the number, saves again and drains the main looper before it reads the state.
 */
package my.beeline.hub.ui.weldetec.changecontact.withoutOtp

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.money.ApiResult
import app.money.Failure
import my.beeline.hub.data.models.auth.ContactNumberResponse
import my.beeline.hub.data.preferences.WeldeTecPreferencesImpl
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeContactInfoWithoutOtpViewModelTest {
    /**
     * Records the sent pairs in call order. The check after the second save expects exactly one
     * pair, which proves that the first save sent nothing.
     */
    private val sent = mutableListOf<Pair<String, String>>()
    private val repository = object : ChangeContactRepository {
        // The failure is built first and `also` then records the pair, so a call is recorded even
        // though it fails.
        override suspend fun changeContactNumberWithoutOtp(orderId: String, contactNumber: String): ApiResult<Unit> =
            Failure<Unit>(400, "number taken").also { sent += orderId to contactNumber }
        // The members the flow does not use throw when called, so the test fails if the view model
        // reaches one of them.
        override suspend fun getContactNumber(account: String): ApiResult<ContactNumberResponse> = error("not used")
        override suspend fun saveContactNumber(account: String, contactNumber: String, password: String) = error("not used")
        override suspend fun sendOtpToContactNumber(account: String, contactNumber: String): ApiResult<Unit> = error("not used")
    }
    private val keys = object : LocalizationManager {
        // Returning the key itself lets the assertions compare the state's error with the raw
        // localization key.
        override fun getString(key: String) = key
    }

    @Test
    fun anInvalidNumberIsNotSentAndAFailedSaveShowsItsMessage() {
        val preferences = WeldeTecPreferencesImpl(ApplicationProvider.getApplicationContext<Application>())
        // The order id is stored before the view model is built, so it is in place whenever the
        // view model reads it.
        preferences.weldeTecActiveOrderId = "order-42"
        val viewModel = ChangeContactInfoWithoutOtpViewModel(repository, Router(), keys, preferences, "0701234567")

        // Saving the starting number sets the error key in state at once, with no looper idling
        // needed.
        viewModel.onSaveChanges()
        assertEquals("fixed_internet_personalization_change_contact_number_error", viewModel.state.error)

        viewModel.onContactUpdate("+7 701 234 56 78")
        viewModel.onSaveChanges()
        // Runs the queued main-looper work so that the launched save completes before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("order-42" to "+7 701 234 56 78"), sent)
        assertEquals("number taken", viewModel.state.error)
        assertEquals(false, viewModel.state.isLoading)
    }
}
