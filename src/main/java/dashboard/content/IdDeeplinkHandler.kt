package dashboard.content

import app.dashboard.DashboardAction

// kind selects which action is sent for the id and deeplink
class IdDeeplinkHandler(
    private val kind: Int,
    private val handler: (DashboardAction) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(
        id: String,
        deeplink: String,
    ) { when (kind) {
            // Kind 0 sends OnNotification; any other value sends OnStickyNotificationClick with
            // the same id and deeplink.
            0 -> handler(DashboardAction.OnNotification(id, deeplink))
            else -> handler(DashboardAction.OnStickyNotificationClick(id, deeplink))
        }
    }
}
