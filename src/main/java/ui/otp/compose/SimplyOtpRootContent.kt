package ui.otp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.ui.velviViaServices.categories.otp.routing.SimplyOTPRootComponent
import o6.b_2

@Composable
fun SimplyOtpRootContent(
    component: SimplyOTPRootComponent,
    modifier: Modifier,
) {
    // Only the Otp child is handled, so any other child type added to the stack renders nothing.
    b_2.b(
        childStack = component.getChildStack(),
        modifier = modifier,
    ) { child ->
        when (val instance = child.instance) {
            is SimplyOTPRootComponent.Child.Otp -> {
                OtpScreen(
                    component = instance.component,
                )
            }
        }
    }
}
