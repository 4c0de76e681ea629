/*
 * Shows a payment process status screen in Compose. It first draws the server-driven page passed
 * in the arguments. It then observes the view model's process status and, by status, shows a
 * blocking loading dialog, a server-driven page built from the result data, or an error with retry
 * and cancel. Button actions from either page go through handleAction, and retry asks the view
 * model to check the payment again with processId.
 */
package my.beeline.selfservice.ui.buynumber.processstatus

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.window.Dialog
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import compose.createComposeView
import androidx.navigation.fragment.findNavController
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentProcessStatusFragment : BaseFragment() {

    private val viewModel: ProcessStatusViewModel by viewModel()

    /**
     * Read once from the "screenContent" argument; if it is missing, no initial page is drawn.
     */
    private val screenContent: ServerDrivenDesignDto? by lazy {
        arguments?.getParcelable("screenContent")
    }

    private val processId: String? by lazy {
        arguments?.getString(PROCESS_ID)
    }

    /**
     * A null action or a null url does nothing; the close URL finishes the activity, and any other
     * URL is navigated to as a deep link.
     */
    private fun handleAction(action: Action?) {
        when {
            action?.url == "https://app.example/local/close" -> requireActivity().finish()
            else -> action?.url?.let {
                findNavController()
                    .navigate(Uri.parse(it))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                val processStatus by viewModel.processStatus().observeAsState()
                // Drawn whatever the status is, so on SUCCESS both this page and the result page
                // are composed.
                screenContent?.let { ProcessPageUi(it) { action -> handleAction(action) } }
                // Before the first status arrives, only the initial content shows.
                processStatus?.let { result ->
                    when (result.status) {
                        Status.LOADING -> {
                            // The empty dismiss callback keeps the dialog open until the status
                            // leaves LOADING.
                            Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
                        }
                        Status.SUCCESS -> {
                            result.data?.let { ProcessPageUi(it) { action -> handleAction(action) } }
                        }
                        else -> showErrorWithRetry(message = getExceptionMessage(result.error),
                            onRetry = {
                                viewModel.checkPaymentStatus(processId.orEmpty())
                            },
                            onCancel = {
                                requireActivity().finish()
                            })
                    }
                }
            }
        }
    }

    companion object {
        const val PROCESS_ID = "process_id"
    }
}
