/*
 * Starts the OTP flow in Compose. It reads an OtpType from the PARAM_OTP_TYPE extra and lazily
 * builds a DefaultSimplyOTPRootComponent, which it draws with SimplyOtpRootContent inside Theme.
 * Koin supplies the final-step factory, built with this activity as its parameter, and an
 * OtpViewModel built with the OtpType. The companion's intent() is the way to start the screen
 * with that extra set.
 */
package my.beeline.hub.ui.velviViaServices.categories.otp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpComponentFactory
import my.beeline.hub.ui.velviViaServices.categories.otp.routing.DefaultSimplyOTPRootComponent
import androidx.compose.ui.Modifier
import ui.otp.compose.SimplyOtpRootContent
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.designsystem.theme.Theme
import app.otp.OtpType
import app.otp.OtpViewModel
import app.otp.otpModule
import org.koin.core.context.loadKoinModules

class SimplyOtpActivity : ComponentActivity() {

    companion object {
        /** Starts this activity for the given operation, carried as PARAM_OTP_TYPE. */
        fun intent(context: Context, otpType: OtpType): Intent =
            Intent(context, SimplyOtpActivity::class.java).putExtra("PARAM_OTP_TYPE", otpType)
    }

    /**
     * Lazy, so the Koin lookup waits until rootComponent first needs it.
     */
    private val otpComponent: SimplyFinalOtpComponentFactory by lazy {
        get<SimplyFinalOtpComponentFactory> { parametersOf(this@SimplyOtpActivity) }
    }

    /**
     * The extra is read and cast only on first access, which happens inside the view-model factory
     * passed to rootComponent.
     */
    val screenParams: Lazy<OtpType> = lazy { intent.getSerializableExtra("PARAM_OTP_TYPE") as OtpType }

    /**
     * Created on first use during composition in onCreate. Back requests from the flow are
     * forwarded to the activity's back dispatcher.
     */
    private val rootComponent: DefaultSimplyOTPRootComponent by lazy {
        DefaultSimplyOTPRootComponent(
            defaultComponentContext(),
            otpComponent,
            { get<OtpViewModel> { parametersOf(screenParams.value) } },
            { onBackPressedDispatcher.onBackPressed() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before setContent, so every Koin lookup made by the lazy blocks above runs after
        // the module is registered.
        loadKoinModules(otpModule)
        // finish() does not return from onCreate, so setContent below still runs when the extra is
        // missing.
        if (!intent.hasExtra("PARAM_OTP_TYPE")) finish()
        setContent {
            Theme {
                SimplyOtpRootContent(rootComponent, Modifier)
            }
        }
    }
}
