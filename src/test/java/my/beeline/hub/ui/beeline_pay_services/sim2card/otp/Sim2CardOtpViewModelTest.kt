/*
 * Checks that Sim2CardOtpViewModel sends exactly one confirmPayment body carrying the id given to
 * init and the entered code. It also checks that handlePurchaseConfirm then posts a successful
 * result whose transaction id is that id as text. Both repositories are built with
 * java.lang.reflect.Proxy. Every call on them returns null, except confirmPayment, which records
 * its body and returns an empty MutableLiveData.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2card.otp

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Sim2CardOtpViewModelTest {
    /**
     * Each call is answered from the method's name and arguments; a null answer for a method with
     * a primitive return type would throw when unboxed, so only object-returning methods may reach
     * the null branch.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun aCodeIsConfirmedOnceUnderTheTransactionAndTheResultCarriesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sent = mutableListOf<ServiceConfirmRequestBody>()
        val repository = proxy<DorteDorRepository> { name, args ->
            if (name == "confirmPayment") { sent += args!![0] as ServiceConfirmRequestBody; MutableLiveData<Any>() } else null
        }
        val viewModel = Sim2CardOtpViewModel(repository, proxy<DashboardRepository> { _, _ -> null }, PreferencesImpl(app, Gson()), PackageInfoService(app))
        // observeForever adds an observer that needs no lifecycle owner and is never removed,
        // keeping this LiveData active.
        viewModel.resourceConfirmPurchase.observeForever {}
        viewModel.init(42L)
        viewModel.purchaseConfirm("1234")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one body was sent, with id 42 and code "1234".
        assertEquals(listOf(42L to "1234"), sent.map { it.id to it.otp })

        viewModel.handlePurchaseConfirm()
        shadowOf(Looper.getMainLooper()).idle()
        // getContentIfNotHandled hands out the content only once, and the !! fails the test if
        // nothing was posted.
        val result = viewModel.successPayment.value?.getContentIfNotHandled()!!
        // The long 42 passed to init comes back as the text "42".
        assertEquals(true to "42", result.status to result.transactionId)
    }
}
