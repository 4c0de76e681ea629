package deeplink.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.progressindicator.CircularProgressIndicator
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import compose.composeString
import my.beeline.hub.designsystem.component.alerts.InitiumAlertButtonsRow
import my.beeline.hub.designsystem.component.alerts.InitiumTextAlert
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import my.beeline.hub.feature.deeplink.impl.DefaultDeeplinkComponent

/**
 * Compose content for deeplink. Renders the active child of the component's slot, or a centered progress indicator while there is none.
 */
@Composable
fun DeeplinkContent(component: DefaultDeeplinkComponent, modifier: Modifier) {
    // Reading through the delegate subscribes this composable, so it recomposes whenever the slot
    // switches or clears its child.
    val childSlot by component.childSlot.subscribeAsState()
    // The child renders with a fresh Modifier, so the caller's modifier only reaches the loading
    // Box, never the child content.
    childSlot.child?.instance?.let { it.renderContent(component, Modifier) } ?: Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The slot's child is the alert's own configuration: the logout alert the view model asks for.
 * The positive button logs out and resolves the link again, the negative one drops the link.
 * Back and taps outside do nothing, as the slot does not handle back.
 */
@Composable
private fun DefaultDeeplinkComponent.Config.renderContent(component: DefaultDeeplinkComponent, modifier: Modifier) {
    when (this) {
        is DefaultDeeplinkComponent.Config.LogoutAlert -> InitiumTextAlert(
            buttons = {
                InitiumAlertButtonsRow {
                    InitiumStandardTextButton(
                        text = negativeButtonText.composeString(),
                        onClick = component.viewModel::onLogoutDismissed,
                    )
                    InitiumStandardTextButton(
                        text = positiveButtonText.composeString(),
                        onClick = component.viewModel::onLogoutConfirmed,
                    )
                }
            },
            modifier = modifier,
            title = message.composeString(),
        )
    }
}
