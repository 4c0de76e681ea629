/*
 * Shows a SIM-change message screen or, when its content says not to show it, acts on its action
 * buttons at once. onCreate handles the hidden case before any view exists. onViewCreated wires
 * the buttons to the same handler and, for a status-check action, watches a silently loading view
 * model, swapping this screen for the base fragment when a message screen arrives. Actions go
 * back, close the activity, open the dashboard or follow a deep link.
 */
package my.beeline.selfservice.ui.changesim.message

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import logging.AppLogger
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.message.BaseMessage
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CSMessage : BaseMessage() {

    /**
     * The view model is lazy, so it is built only when autoCheckStatuses observes it.
     */
    private val viewModel: CSALoaderViewModel by viewModel(parameters = {
        parametersOf(
            bundleOf("loader" to "silent_status")
        )
    })

    private val router: Router by inject()

    private fun autoCheckStatuses(it: MessageScreen?) {
        // Only a first action pointing at the status URL starts observing, so other screens never
        // create the view model.
        if (it?.actions?.firstOrNull()?.url == "https://app.example/sim-replace-status") {

            viewModel.loaderResult().observe(viewLifecycleOwner) {
                if (it?.status == Status.MESSAGE_SCREEN) {
                    // Popping first makes the base fragment replace this message rather than stack
                    // above it.
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.csBaseFragment, Bundle().apply {
                        putParcelable("screenContent", it?.messageScreen)
                    })
                }
            }
        }
    }

    private fun getNavOptions(action: ActionButton): NavOptions {
        var finishFragment = 0
        when (action.url) {
            "https://app.example/confirm-order",
            "https://app.example/valvono",
            "https://app.example/face" -> finishFragment = R.id.csAuthFragment

            "https://app.example/order-content",
            "https://app.example/delivery-type",
            "https://app.example/enter-sim-number",
            "https://app.example/delivery-status",
            "https://app.example/send-esim-certificate" -> finishFragment = R.id.csLoader

            else -> if (action.url?.startsWith("https://app.example/personal-contact") == true) {
                finishFragment = R.id.csLoader
            }
        }

        return NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(finishFragment, false)
            .build()
    }

    private fun handleActionsHere(actions: MutableList<ActionButton>) {
        // Every branch below starts from the screen beneath this message.
        findNavController().popBackStack()

        val first = actions.firstOrNull()
        // Removes the head from the caller's list: [A, B, C] gives first A and tail [B, C]; a
        // single action gives a null tail.
        val actionsTail = if (actions.size > 1) actions.apply { removeAt(0) } else null

        when (first?.url) {
            "https://bee.gg/back" -> goBack()
            "https://bee.gg/back_code_500" -> goBack()
            "https://bee.gg/profile" -> requireActivity().finish()
            "https://app.example/dashboard" -> router.navigate(DashboardScreen())
            null -> AppLogger.d("selfservices action == null")
            else -> {
                // The null case has its own branch, so first is set here.
                val uri = Uri.Builder().encodedPath(generateDeepLink(first!!, actionsTail)).build()
                findNavController().navigate(uri, getNavOptions(first))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty action list only logs.
        if (screenContent?.showMsgScreen == false) {
            handleActionsHere(screenContent?.actions.orEmpty().toMutableList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (screenContent?.showMsgScreen == true) {
            // Each tap passes a one-item list, so no tail reaches the deep link.
            initView { handleActionsHere(arrayListOf(it)) }
            autoCheckStatuses(screenContent)
        }
    }
}
