/*
 * Renders the child stack of an OTP root component, drawing OTP content for each OtpChild and
 * nothing for other children.
 */
package ui.otp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.ui.velviViaServices.categories.otp.routing.SimplyOTPRootComponent
import app.otp.SimplyOtpContent
import com.arkivanov.decompose.extensions.compose.stack.Children

@Composable
fun SimplyOtpRootContent(
    component: SimplyOTPRootComponent,
    modifier: Modifier,
) {
    Children(
        stack = component.childStack,
        modifier = modifier,
    ) { child ->
        when (val instance = child.instance) {
            is SimplyOTPRootComponent.Child.OtpChild -> {
                // The child gets a fresh Modifier, so the modifier passed in applies only to the
                // Children container.
                SimplyOtpContent(
                    component = instance.component,
                    modifier = Modifier,
                )
            }
            else -> {}
        }
    }
}
