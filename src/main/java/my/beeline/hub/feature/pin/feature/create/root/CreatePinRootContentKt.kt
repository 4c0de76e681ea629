/*
 * Draws the root screen from two sources: the component's child stack and its form state. Both are
 * read as Compose state, so a change in either recomposes the screen. The active child fills the
 * box, and the optional biometry alert and the loading overlay are layered above it.
 */
package my.beeline.hub.feature.pin.feature.create.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import pin.create.root.BiometryAccessAlert
import app.designsystem.progressindicator.LoadingOverlay
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.extensions.compose.stack.Children
import androidx.compose.runtime.collectAsState

@Composable
fun renderContent(component: DefaultCreatePinRootComponent, modifier: Modifier) {
    val state = component.formState.collectAsState().value
    val childSlotState = component.stack.subscribeAsState().value

    Box(modifier = modifier.fillMaxSize()) {
        // Every child instance must implement SlotContentRenderer; any other type fails the cast
        // when it is rendered.
        Children(childSlotState, modifier = Modifier.fillMaxSize(), content = { child ->
            (child.instance as SlotContentRenderer).Render(Modifier.fillMaxSize())
        })

        val biometryAccessDialogState = state.biometryAccessDialogState
        if (biometryAccessDialogState != null) {
            // Shown only while state holds a dialog; both answers are forwarded to the component.
            BiometryAccessAlert(biometryAccessDialogState, component::onBiometryAccessGranted, component::onBiometryAccessDenied)
        }

        // Placed last in the Box, so when loading it covers both the children and the alert.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}
