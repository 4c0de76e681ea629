package my.beeline.hub.feature.partners.impl.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.designsystem.theme.Theme
import app.partners.otp.OtpPresenter
import app.partners.otp.PartnersOtpContent
import app.partners.otp.OtpViewModel
import app.payment2.PaymentApi
import com.arkivanov.decompose.defaultComponentContext
import localization.Translator
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.DefaultTimerComponent
import org.koin.android.ext.android.get
import otp.OtpRepository

/**
 * OTP step of a partner order payment, started for a result with "param:PARTNER_CODE" and
 * "param:PARTNER_ORDER_ID". The presenter is built on first composition; cancel and the final
 * result code (in "key:result") are handed back by its callbacks.
 */
class PartnersOtpActivity : ComponentActivity() {

    @JvmField
    val presenter: Lazy<Any?> = lazy {
        val context = defaultComponentContext()
        OtpPresenter(DefaultTimerComponent(context), context, {
            OtpViewModel(
                intent.getStringExtra("param:PARTNER_CODE").orEmpty(),
                intent.getStringExtra("param:PARTNER_ORDER_ID").orEmpty(),
                get<Translator>(),
                OtpRepository(get<PaymentApi>()),
            )
        }, { setResult(Activity.RESULT_CANCELED); finish() },
            { code -> setResult(Activity.RESULT_OK, Intent().putExtra("key:result", code)); finish() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme {
                PartnersOtpContent(presenter.value as OtpPresenter)
            }
        }
    }
}
