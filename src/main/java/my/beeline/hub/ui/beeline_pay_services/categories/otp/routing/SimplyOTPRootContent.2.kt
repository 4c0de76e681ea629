package my.beeline.hub.ui.beeline_pay_services.categories.otp.routing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children

/**
 * Renders the root component's child stack using the caller's modifier.
 */
@Composable
fun SimplyOTPRootContent(
    component: SimplyOTPRootComponent,
    modifier: Modifier = Modifier,
) {
    Children(
        stack = component.stack,
        modifier = modifier,
    ) { }
}
