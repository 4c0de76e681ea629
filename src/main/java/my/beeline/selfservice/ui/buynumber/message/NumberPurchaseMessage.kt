/*
 * Shows a number-purchase message screen and turns its action buttons into navigation. If the
 * content says not to show the message, onCreate runs the actions at once. Otherwise onViewCreated
 * draws the screen, routes each button to handleSingleAction and, for a status-check action,
 * observes a loader view model. Actions are matched by URL: some close the activity or go back,
 * and the rest become a deep link whose back-stack options come from getNavOptions.
 */
package my.beeline.selfservice.ui.buynumber.message

import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.core.os.bundleOf
import logging.AppLogger
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.message.BaseMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NumberPurchaseMessage: BaseMessage() {

    private val numberPurchaseAnalytics by inject<NumberPurchaseAnalytics>()

    /**
     * The view model gets a bundle whose "loader" key selects silent purchase-status loading.
     */
    private val statusViewModel by viewModel<NumberPurchaseLoaderViewModel> { silentPurchaseStatus() }

    private fun silentPurchaseStatus() = parametersOf(bundleOf("loader" to "silent_purchase_status"))

    private fun autoCheckStatuses(data: MessageScreen?) {
        val firstAction = data?.actions?.firstOrNull()

        // The loader is observed only when the first action is the purchase-status URL. Any other
        // first action, or no actions, leaves it unobserved.
        val isAutoCkeckNumberStatuses = firstAction?.url == "https://bee.gg/number-purchase-status"

        if (isAutoCkeckNumberStatuses) {
            // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
            statusViewModel.loaderResult().observe(viewLifecycleOwner) { loaderResult ->
                handleStatusResult(loaderResult)
            }
        }
    }

    private fun handleStatusResult(data: Result<*>?){
        // Any other status, or a null result, is ignored.
        if (data?.status == Status.MESSAGE_SCREEN) {
            // This screen is popped first so the fr_my_sim message replaces it rather than
            // stacking on top.
            findNavController().popBackStack()

            findNavController().navigate(
                R.id.fr_my_sim,
                Bundle().apply {
                    putParcelable("screenContent", data.messageScreen)
                }
            )
        }
    }

    // also reports the "continue" analytics events for the identification steps
    private fun getNavOptions(firstAction: ActionButton): NavOptions {
        // Chooses the destination to pop back to, which is kept because inclusive is false.
        // Confirm, valvono and face links return to fr_buy. Order-content, delivery and
        // eSIM-certificate links, and any personal-contact URL, share one fixed id. Anything else
        // gives 0.
        val popUpToId = when (firstAction.url) {
            CONFIRM_ORDER -> R.id.fr_buy

            CONTINUE_ACTION_VALVONO -> {
                numberPurchaseAnalytics.numberPurchaseIdenContinue()
                R.id.fr_buy
            }

            CONTINUE_ACTION_FACE -> {
                numberPurchaseAnalytics.numberPurchaseSelfieContinue()
                R.id.fr_buy
            }

            NUMBER_PURCHASE_ORDER_CONTENT,
            DELIVERY_TYPE,
            DELIVERY_STATUS,
            SEND_ESIM_CERTIFICATE -> 2131362939

            else -> if (firstAction.url?.startsWith("https://bee.gg/personal-contact") == true) 2131362939 else 0
        }

        return NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(popUpToId, false)
            .build()
    }

    private fun handleActionsHere(actions: MutableList<ActionButton>?) {
        // Popped before any branch, so each case below starts from the screen beneath this one.
        findNavController().popBackStack()

        val firstAction: ActionButton? = actions?.firstOrNull()
        // removeAt mutates the caller's list, so the rest is that same list without its head. For
        // example, [a, b, c] gives first a and rest [b, c], while a one-item list gives a null
        // rest.
        val actionsExceptFirst = if((actions?.size ?: 0) > 1){
            actions?.apply { removeAt(0) }
        } else {
            null
        }

        when(firstAction?.url){
            "https://bee.gg/login" -> {
                requireActivity().finish()
                return
            }

            START_ACTION -> {
                // The selfie-cancel event is reported only when the closing screen carries that
                // successful-document title.
                if (screenContent?.title == "identification.doc.successful.title") {
                    numberPurchaseAnalytics.numberPurchaseSelfieCancel()
                }
                requireActivity().finish()
                return
            }

            "https://bee.gg/back" -> {
                numberPurchaseAnalytics.numberPurchaseIdenCancel()
                goBack()
                return
            }

            "https://bee.gg/back_code_500" -> {
                goBack()
                return
            }
        }

        // Unmatched URLs become a deep-link path built from the first action plus the remaining
        // ones.
        if (firstAction?.url != null) {
            val deepLink = Uri.Builder()
                .encodedPath(generateDeepLink(firstAction, actionsExceptFirst))
                .build()

            AppLogger.log("NavLog: " + deepLink)

            val navOptions: NavOptions = getNavOptions(firstAction)

            findNavController().navigate(deepLink, navOptions)
        } else {
            AppLogger.debug("selfservices action == null")
        }
    }

    /**
     * Wrapping the button in a fresh list keeps the removal in handleActionsHere off the screen's
     * own actions.
     */
    internal fun handleSingleAction(action: ActionButton) = handleActionsHere(mutableListOf(action))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (screenContent?.showMsgScreen == false) {
            // Copies the actions first, since handleActionsHere removes the first element.
            handleActionsHere((screenContent?.actions ?: emptyList()).toMutableList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // остаемся на экране, показываем контент и проверяем статусы
        if (screenContent?.showMsgScreen == true) {
            initView(
                actionClickListener = ::handleSingleAction
            )
            autoCheckStatuses(screenContent)
        }
    }

    companion object {
        private const val CONFIRM_ORDER = "https://bee.gg/confirm-order"
        private const val CONTINUE_ACTION_VALVONO = "https://bee.gg/valvono"
        private const val CONTINUE_ACTION_FACE = "https://bee.gg/face"
        private const val NUMBER_PURCHASE_ORDER_CONTENT = "https://bee.gg/order-content"
        private const val DELIVERY_TYPE = "https://bee.gg/delivery-type"
        private const val DELIVERY_STATUS = "https://bee.gg/delivery-status"
        private const val SEND_ESIM_CERTIFICATE = "https://bee.gg/send-esim-certificate"
        private const val START_ACTION = "https://bee.gg/start"
    }
}
