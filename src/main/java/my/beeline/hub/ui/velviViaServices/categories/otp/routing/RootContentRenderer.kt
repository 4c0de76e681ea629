/*
 * Draws the created stack entry by choosing SimplyFinalOtpContent or SimplyOtpContent from the
 * subtype of its Child. Because the when covers the sealed Child class exhaustively, adding a
 * Child subtype stops compilation until a branch is added here.
 */
package my.beeline.hub.ui.velviViaServices.categories.otp.routing

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpContent
import com.arkivanov.decompose.Child
import app.otp.SimplyOtpContent

val RootContentRenderer: @Composable (Child.Created<SimplyOTPRootComponent.Config, SimplyOTPRootComponent.Child>) -> Unit =
    { created ->
        when (val child = created.instance) {
            is SimplyOTPRootComponent.Child.FinalChild -> SimplyFinalOtpContent(child.component)
            is SimplyOTPRootComponent.Child.OtpChild -> SimplyOtpContent(child.component)
        }
    }
