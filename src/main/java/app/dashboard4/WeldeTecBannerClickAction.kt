/*
 * A () -> Unit that, when invoked, reads the current fixed-internet dashboard state and builds a
 * WebActivity intent for the main contact number banner's redirect URL. It launches that intent
 * through the activity-result launcher and then runs the supplied callback. Because state.value is
 * read at invoke time, the latest state is used rather than the state at construction.
 */
package app.dashboard4

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import app.dashboard.DashboardViewModel
import app.dashboard.weldetec.WeldeTecState
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity

class WeldeTecBannerClickAction(
    private val context: Context,
    private val weldeTecDashboardComponentStateValue: State<DashboardViewModel.State<*>>,
    private val onActionClickWrapperLauncherProvider: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val sheetOnValueChangePopular: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Null content, a missing banner or a missing URL all yield an empty string, and the
        // intent is still built and launched.
        val redirectUrl = (weldeTecDashboardComponentStateValue.value.content as WeldeTecState?)?.mainContactNumberBanner?.redirectUrl.orEmpty()
        val intent = WebActivity.IntentFactory.createIntent(context, "", redirectUrl, WebViewType.OTHER, NavigationSource.OTHER, true, ArrayList<String>())
        onActionClickWrapperLauncherProvider.launch(intent)
        // The callback runs only after launch has returned.
        sheetOnValueChangePopular.invoke()
    }
}
