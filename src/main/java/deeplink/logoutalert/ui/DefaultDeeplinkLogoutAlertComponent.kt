/*
 * Alert component that exposes a fixed dialog state and forwards dismiss and confirm to the
 * injected actions. Rendering is handed to AddAccountClickListener with this component and the
 * modifier, so that composable reaches the state and callbacks through this object.
 */
package deeplink.logoutalert.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.ConfirmDialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.handlers.DismissAction
import my.beeline.hub.feature.deeplink.impl.LogoutAction

class DefaultDeeplinkLogoutAlertComponent(
    state: ConfirmDialogState?,
    val dismissAction: DismissAction,
    val confirmAction: LogoutAction,
) : HelperService {
    // Read-only view of the alert state.
    val scope: StateFlow<ConfirmDialogState?> =
        MutableStateFlow(state).asStateFlow()

    override fun dismiss() {
        dismissAction()
    }

    override fun confirm() {
        confirmAction()
    }

    @Composable
    override fun render(modifier: Modifier) {
        AddAccountClickListener(this, modifier)
    }
}
