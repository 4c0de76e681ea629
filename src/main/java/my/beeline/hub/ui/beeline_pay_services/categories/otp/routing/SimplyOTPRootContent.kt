/*
 * Displays whichever child of the OTP root stack is active, mapping each child type to its screen
 * composable.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.routing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.Child
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpContent
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpContent

/**
 * The OTP child shows the code-entry screen and the final child the success screen; any other
 * Child subtype draws nothing.
 */
val SimplyOtpRootChildLambda: @Composable (Child.Created<*, SimplyOTPRootComponent.Child>) -> Unit =
    { created ->
        val child = created.instance

        when (child) {
            is SimplyOTPRootComponent.Child.OtpChild ->
                SimplyOtpContent(component = child.component)

            is SimplyOTPRootComponent.Child.FinalChild ->
                SimplyFinalOtpContent(component = child.component)

            else -> Unit
        }
    }

@Composable
fun SimplyOTPRootContent(
    component: SimplyOTPRootComponent,
    modifier: Modifier = Modifier,
) {
    // Children observes the stack Value and renders the active entry through the shared lambda.
    Children(
        stack = component.childStack,
        modifier = modifier,
        content = SimplyOtpRootChildLambda,
    )
}
