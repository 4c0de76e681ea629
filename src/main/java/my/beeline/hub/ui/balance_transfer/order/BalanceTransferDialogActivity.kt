/*
 * Runs the balance-transfer flow as a fullscreen activity driven by BalanceTransferViewModel.
 * onCreate passes the launch parameters to the view model, then observes four streams: urls to
 * open, order responses, dialog bodies and toast texts. Every action string chosen in either
 * dialog fragment goes back through viewModel.handleAction, so the view model picks the next step
 * and the activity only shows dialogs or navigates. A url the view model does not consume is
 * either the close link, which finishes or returns to the main screen, or is opened in a web
 * screen.
 */
package my.beeline.hub.ui.balance_transfer.order

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Router
import app.client.main.navigation.WebScreen
import app.client.main.services.EventDispatcher
import my.beeline.hub.ui.common.base.BaseActivity
import app.client.main.ui.dialogs.BalanceTransferCreateOrderDialogFragment
import app.client.main.ui.dialogs.confirm.BalanceTransferConfirmationDialogFragment
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.balance_transfer.BalanceTransferViewModel
import common.kit.base.view.setFullscreenLightTheme
import kz.brivarix.odp.R
import my.beeline.hub.coredata.models.CreateOrderResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceTransferDialogActivity : BaseActivity() {
    override fun closeScreen() = finish()

    private val router by inject<Router>()
    private val eventBus by inject<EventDispatcher>()
    private val viewModel by viewModel<BalanceTransferViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_balance_transfer)
        setFullscreenLightTheme()
        // A missing "PARAMS" extra becomes an empty string. The observers are attached after this
        // call, but LiveData still hands each observer its latest value once the activity starts,
        // so a result posted here is not lost.
        viewModel.handleAction(intent.getStringExtra("PARAMS").orEmpty())
        // The emitted value is destructured into two parts: the url and a flag that picks how the
        // close link is handled.
        viewModel.openUrl.observe(this, Observer { (url, rootRedirect) -> handleUrl(url, rootRedirect) })
        viewModel.createOrder.observe(this, Observer { showCreateOrderDialog(it) })
        viewModel.dialogBody.observe(this, Observer { showBodyDialog(it) })
        viewModel.toastMessage.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
    }

    // The view model gets the first chance to handle the url, otherwise it is opened here
    private fun handleUrl(url: String, rootRedirect: Boolean) {
        when {
            // handleAction returns true when it consumed the url, and then nothing else happens
            // here.
            viewModel.handleAction(url) -> Unit
            // For the close link, rootRedirect true finishes only this activity. Otherwise the
            // router unwinds back to MainScreen.
            url == "https://links.example/local/close" -> when {
                rootRedirect -> finish()
                else -> router.backTo(MainScreen())
            }
            else -> router.navigateTo(WebScreen(url))
        }
    }

    private fun showCreateOrderDialog(response: CreateOrderResponse) {
        // The fragment receives the order response together with a callback that forwards
        // whichever action string the user picks.
        BalanceTransferCreateOrderDialogFragment.newInstance(response) { action: String -> viewModel.handleAction(action) }
            .show(supportFragmentManager, null)
    }

    private fun showBodyDialog(d: DialogBody) {
        // The listener and body are set on the new instance before show is called.
        BalanceTransferConfirmationDialogFragment().apply {
            listener = { action: String -> viewModel.handleAction(action) }
            body = d
        }.show(supportFragmentManager, null)
    }
}
