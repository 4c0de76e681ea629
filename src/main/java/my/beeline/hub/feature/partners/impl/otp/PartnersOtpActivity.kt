package my.beeline.hub.feature.partners.impl.otp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.designsystem.theme.Theme
import app.partners.otp.OtpPresenter
import app.partners.otp.PartnersOtpContent
import app.ui.adapters.DispatchingFunction0

/**
 * OTP step of a partner order payment, started for a result with "param:PARTNER_CODE" and
 * "param:PARTNER_ORDER_ID". The merged DispatchingFunction0 kind 12 builds the presenter on first
 * composition; cancel and the final result code are handed back by its callbacks.
 */
class PartnersOtpActivity : ComponentActivity() {

    @JvmField
    val presenter: Lazy<Any?> = lazy(DispatchingFunction0(12, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme {
                PartnersOtpContent(presenter.value as OtpPresenter)
            }
        }
    }
}
