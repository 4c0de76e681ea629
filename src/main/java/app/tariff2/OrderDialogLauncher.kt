/*
 * Holds an order URL and parameters set by onPermissionsResult, then opens the order dialog
 * through the router when requestPermission runs, so onPermissionsResult must be called first.
 */
package app.tariff2

import app.main.navigation.PermissionRequester
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import navigation4.Router

class OrderDialogLauncher(
    private val router: Router
) : PermissionRequester {

    // Order url and its parameters, kept until the dialog is opened
    private var url: String? = null

    private var params: Array<Pair<String, String>>? = null

    override fun requestPermission() {
        // Without a prior onPermissionsResult both fields are null and nothing is navigated. The
        // values are never cleared, so later calls reopen the dialog with the last ones stored.
        val url = url ?: return
        val params = params ?: return
        router.navigate(
            OrderDialogCommand(
                OrderDialogActivity.UrlBuilder.buildUrl(url, *params),
                6,
                null
            )
        )
    }

    /**
     * Only stores the values; no navigation happens here.
     */
    override fun onPermissionsResult(params: Array<Pair<String, String>>) {
        url = "https://links.example/createOrder"
        this.params = params
    }
}
