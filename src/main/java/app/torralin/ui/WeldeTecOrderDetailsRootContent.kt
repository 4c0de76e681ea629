/*
 * Shows the order-details screen by hosting the component's child stack with Decompose Children,
 * fading between entries as the stack changes. Each child is drawn by WeldeTecOrderDetailsContent
 * with the given locale, and modifier applies to the stack container.
 */
package app.torralin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent
import java.util.Locale

@Composable
fun WeldeTecOrderDetailsRootContent(
    component: WeldeTecOrderDetailsComponent,
    locale: Locale,
    modifier: Modifier,
) {
    Children(stack = component.childStack, modifier = modifier, animation = stackAnimation(fade())) { childDetailsComponent ->
        WeldeTecOrderDetailsContent(child = childDetailsComponent, locale = locale)
    }
}
