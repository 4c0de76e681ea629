/*
 * Hosts the Compose payment screen. It registers the payment Koin module for the activity's
 * lifetime and builds its presenter lazily from the launching intent's extras. Compose content is
 * rendered inside the Beeline-branded theme.
 */
package my.beeline.hub.payment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.utils.PaymentFromType
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import logging.AppLogger
import app.payment.lifecycle.PaymentView
import app.ui.base.BaseActivity2
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import payment.di.paymentModule

class PaymentActivity : BaseActivity2() {
    /**
     * Koin resolves the factory lazily, on first access of value, so it needs paymentModule loaded
     * by then.
     */
    private val lazyCore = inject<PaymentView.PaymentPresenterFactory>()

    /**
     * Passed to the presenter as its back action, so leaving the screen goes through the
     * activity's back-press dispatcher.
     */
    private val lazyLauncher = lazy { onBackPressedDispatcher::onBackPressed }

    @JvmField
    val component = lazy {
        // Absent extras fall back to a null account, amount 0, false for diagnostics, and
        // DASHBOARD as the origin.
        lazyCore.value.create(
            defaultComponentContext(), lazyLauncher.value, intent.getStringExtra("KEY_ACCOUNT"),
            intent.getIntExtra("KEY_TOP_UP_CONFLICT_AMOUNT", 0), intent.getBooleanExtra("KEY_FROM_FIX_DIAGNOSTICS", false),
            intent.getParcelableExtra("KEY_TOPUP_NAVIGATED_FROM") ?: PaymentFromType.DASHBOARD
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate and setContent, so the module's definitions are registered
        // before anything created afterwards resolves them.
        loadKoinModules(paymentModule)
        super.onCreate(savedInstanceState)
        AppLogger.log("PaymentActivity onCreate: initialAmount = ${intent.getIntExtra("KEY_TOP_UP_CONFLICT_AMOUNT", 0)}")

        setContent {
            Theme(brand = Brand.BEELINE) {
                PaymentActivityContent(this@PaymentActivity).invoke(currentComposer, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the load in onCreate.
        unloadKoinModules(paymentModule)
    }

}
