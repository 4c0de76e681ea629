package deeplink.logoutalert.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.ConfirmDialogState
import veldetia.MutableStateFlowFactory
import kotlinx.coroutines.flow.StateFlow
import mathutil.StateFlowConverter
import my.beeline.hub.feature.deeplink.impl.DismissAction
import my.beeline.hub.feature.deeplink.impl.LogoutAction

class DefaultDeeplinkLogoutAlertComponent(
    state: ConfirmDialogState?,
    val dismissAction: LogoutAction,
    val confirmAction: DismissAction,
) : HelperService {
    // Read-only view of the alert state.
    val scope: StateFlow<ConfirmDialogState?> =
        StateFlowConverter.convert(MutableStateFlowFactory.create(state))

    override fun dismiss() {
        dismissAction()
    }

    override fun confirm() {
        confirmAction()
    }

    @Composable
    override fun render(modifier: Modifier) {
        // Passes this component on, so clicks reach dismiss and confirm.
        AddAccountClickListener(this, modifier)
    }
}
