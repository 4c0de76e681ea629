/*
 * A navigation screen that opens SimplyOtpActivity for the chosen OTP type.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen

class SimplyOtpScreen(val otpType: SimplyOtpType) : Screen() {
    companion object {
        const val OTP_REQUEST_CODE = 1289
    }

    /**
     * SimplyOtpActivity builds the intent, so otpType is passed on with it.
     */
    override fun getActivityIntent(context: Context): Intent = SimplyOtpActivity.getActivityIntent(context, otpType)
}
