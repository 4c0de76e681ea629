/*
 * Feeds two API errors to the payment-confirm view model's `handleError` and checks which LiveData
 * each one sets. An "INVALID_OTP" code must report a wrong SMS code and clear the code field
 * without producing a payment result. Any other code seen here ends in a failed result that
 * carries the error's first field as its message.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.velviVia.DorteDorResponseError
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.utils.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceConfirmVelviViaViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A dynamic proxy that returns null from every repository method, so nothing in this test
     * depends on it.
     */
    private val repository = Proxy.newProxyInstance(DorteDorRepository::class.java.classLoader, arrayOf(DorteDorRepository::class.java)) { _, _, _ -> null } as DorteDorRepository
    /**
     * Status true is set beforehand, so the false status asserted later comes from the refusal and
     * not from the start value.
     */
    private val viewModel = ServiceConfirmVelviViaViewModel(repository, PreferencesImpl(app, Gson()), PackageInfoService(app))
        .apply { historyData = ServiceFormData(status = true) }

    @Test
    fun aWrongCodeClearsTheFieldAndAnotherRefusalEndsOnAFailedResultWithItsMessage() {
        // Only the third field, the code, is set; it must choose the SMS-code error type.
        viewModel.handleError(DorteDorApiException(DorteDorResponseError(null, null, "INVALID_OTP")))
        shadowOf(Looper.getMainLooper()).idle()
        // `getContentIfNotHandled` consumes the event, so a second read would return null.
        assertEquals(ErrorType.INCORRECT_SMS_CODE, viewModel.onErrorWithType.value?.getContentIfNotHandled())
        assertNotNull(viewModel.clearOtpField.value)
        assertNull(viewModel.successPayment.value)

        // "Limit reached" in the first field is expected as the failed result's message.
        viewModel.handleError(DorteDorApiException(DorteDorResponseError("Limit reached", null, "LIMIT")))
        shadowOf(Looper.getMainLooper()).idle()
        val result = viewModel.successPayment.value?.getContentIfNotHandled()!!
        assertEquals(false to "Limit reached", result.status to result.message)
    }
}
