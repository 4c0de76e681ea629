/*
 * A navigation screen that builds the intent for SimplyOtpActivity with its OtpType.
 */
package app.otp

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.velviViaServices.categories.otp.SimplyOtpActivity
import navigation4.Screen

class OtpScreen(private val otpType: OtpType) : Screen {

    /**
     * Every instance gives the same name, whatever its otpType.
     */
    override fun getScreenName(): String = OtpScreen::class.java.name

    override fun createIntent(context: Context): Intent = SimplyOtpActivity.intent(context, otpType)
}
