package dashboard.content

import my.beeline.hub.ui.dashboard.di.DashboardComponent
import app.partners.otp.OtpComponent
import devpanel.DevPanelNavigator
import zenrito.ZenriToComponent

// kind picks the receiver type and the bound method
class ReceiverAction0(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    /**
     * Kinds 0 to 2 each pick a receiver type; any other value is treated as OtpComponent. A
     * mismatched receiver throws ClassCastException.
     */
    override fun invoke() { when (kind) {
            0 -> (receiver as DashboardComponent).onClick()
            1 -> (receiver as DevPanelNavigator).onStorageSettingsClick()
            2 -> (receiver as ZenriToComponent).onClose()
            else -> (receiver as OtpComponent).goBack()
        }
    }
}
