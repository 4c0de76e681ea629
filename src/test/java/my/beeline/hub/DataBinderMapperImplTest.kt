/*
 * Robolectric tests that inflate two payment layouts with DataBindingUtil under the app theme and
 * attach view models built over repositories that return null from every call. After
 * executePendingBindings, they check that view-model changes reach the views. They also check that
 * text typed into a field flows back into the view model.
 */
package my.beeline.hub

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.databinding.FragmentSim2cardOtpBindingImpl
import my.beeline.hub.databinding.FragmentVelviViaServiceBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel
import my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The payment screens' layouts bound to their view models through the app's data-binding mapper. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Inflation runs with AppTheme applied through ContextThemeWrapper, so theme attributes
     * referenced by the layouts resolve.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))

    /**
     * A java.lang.reflect.Proxy can only implement interfaces, so T must be one. Every method
     * returns null, which throws on any method whose Kotlin return type is a non-null primitive.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun thePaymentFormShowsTheServicesSumLimitsTakesTheTypedAmountAndLocksTheFieldWhileBusy() {
        val viewModel = ServiceVelviViaViewModel(none<DorteDorRepository>(), none<DashboardRepository>(), PreferencesImpl(app, Gson()), PackageInfoService(app))
        val binding = DataBindingUtil.inflate<FragmentVelviViaServiceBinding>(inflater, R.layout.fragment_beeline_pay_service, null, false)
        binding.viewModel = viewModel
        // Bindings are applied synchronously here, so the hint checked next is the layout's
        // initial value, the amount string.
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.amount), binding.tilAmount.hint.toString())

        // With minValue 100 and maxValue 50000, the hint becomes sum_limit_range formatted with
        // 100 and 50000.
        viewModel.handleAllData(ServiceById(id = 5L, minValue = 100, maxValue = 50000))
        binding.executePendingBindings()
        assertEquals(String.format(app.getString(R.string.sum_limit_range), 100, 50000), binding.tilAmount.hint.toString())

        // Setting the text fires the two-way binding listener, so pamount reads "1500" at once,
        // without executePendingBindings.
        binding.etAmount.setText("1500")
        assertEquals("1500", viewModel.pamount.get())

        assertTrue(binding.tilAmount.isEnabled)
        // Switching progress to true must disable the amount field's layout once pending bindings
        // run.
        viewModel.progress.set(true)
        binding.executePendingBindings()
        assertFalse(binding.tilAmount.isEnabled)
    }

    @Test
    fun theCardPayoutCodeScreenNamesTheMaskedSenderAndSwapsTheCodeFieldForProgressWhileConfirming() {
        val preferences = PreferencesImpl(app, Gson()).apply { phoneNumber = "7011234567" }
        val viewModel = Sim2CardOtpViewModel(none<DorteDorRepository>(), none<DashboardRepository>(), preferences, PackageInfoService(app))
        val binding = DataBindingUtil.inflate<FragmentSim2cardOtpBindingImpl>(inflater, R.layout.fragment_sim2card_otp, null, false)
        binding.viewModel = viewModel
        // init(42L) is called after the view model is attached; the next executePendingBindings
        // pushes the masked number into tvSmsCodeHint.
        viewModel.init(42L)
        binding.executePendingBindings()

        val masked = viewModel.senderPhoneMasked.get()!!
        // The mask must be non-empty and differ from the stored 7011234567; its exact format is
        // not asserted.
        assertTrue(masked, masked.isNotEmpty() && masked != "7011234567")
        assertEquals(String.format(app.getString(R.string.sms_confirm_code_send), masked), binding.tvSmsCodeHint.text.toString())
        // Idle state: code entry enabled, hint visible, progress hidden. The later check expects
        // each value reversed.
        assertEquals(listOf(true, View.VISIBLE, View.GONE), listOf(binding.otpView.isEnabled, binding.tvSmsCodeHint.visibility, binding.flProgress.visibility))

        viewModel.progress.set(true)
        binding.executePendingBindings()
        assertEquals(listOf(false, View.GONE, View.VISIBLE), listOf(binding.otpView.isEnabled, binding.tvSmsCodeHint.visibility, binding.flProgress.visibility))
    }
}
