/*
 * Hosts a Compose screen for one-time-password flows built on a Decompose root component. The OTP
 * type comes from the launching intent. The root component is created lazily with a home component
 * built from that type and an injected repository. onCreate then renders the root component inside
 * the app theme.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.ui.beeline_pay_services.categories.otp.routing.SimplyOTPRootComponent
import my.beeline.hub.ui.beeline_pay_services.categories.otp.routing.SimplyOTPRootComponentImpl
import org.koin.android.ext.android.get
import otphome.OtpHomeComponent
import repository.OtpRepository
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpType
import simplyotp.SimplyOtpTypeCompat
import theme.AppTheme

class SimplyOtpActivity : ComponentActivity()
{
    companion object
    {
        const val DEFAULT_CODE = 0
    }

    private val otpType: SimplyOtpType by lazy {
        // On Android 13 and later the type is read through the compat helper and the result is
        // force-unwrapped, so a null there throws; older versions cast the serializable extra
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) SimplyOtpTypeCompat.get(intent)!! as SimplyOtpType
        else intent.getSerializableExtra("PARAM_OTP_TYPE") as SimplyOtpType
    }

    private val rootComponent: SimplyOTPRootComponent by lazy {
        SimplyOTPRootComponentImpl(
            componentContext = defaultComponentContext(),
            homeComponent = OtpHomeComponent(otpType, get<OtpRepository>(), {}),
            onPaymentRepeatClicked = {

            },
            onOpenHomeScreen = {

            })
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        when
        {
            !intent.hasExtra("PARAM_OTP_TYPE") -> finish()
        }

        setContent {
            AppTheme {
                SimplyOtpScreen(rootComponent)
            }
        }
    }
}
