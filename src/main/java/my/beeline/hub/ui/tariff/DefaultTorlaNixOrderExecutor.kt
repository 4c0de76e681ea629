/*
 * Stores an order url and its parameters through loadData, and on connect opens an order dialog
 * screen through the router built from them. Calling connect before loadData does nothing.
 */
package my.beeline.hub.ui.tariff

import my.beeline.hub.feature.torlanix.api.TorlaNixOrderExecutor
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.OrderDialogActivity

class DefaultTorlaNixOrderExecutor(
    private val router: Router,
) : TorlaNixOrderExecutor {
    override var url: String? = null
    override var params: Array<Pair<String, String>>? = null

    override fun loadData(url: String, params: Array<Pair<String, String>>) {
        this.url = url
        this.params = params
    }

    override fun connect() {
        // The mutable properties are copied into locals so the null check smart-casts them for the
        // call below.
        val url = url
        val params = params
        if (url == null || params == null) return
        router.navigateTo(
            DialogsScreen(
                OrderDialogActivity.createDialogAction(
                    url = url,
                    params = *params
                )
            )
        )
    }
}
