/*
 * Runs the action buttons of a message screen in the MNP flow, either right away or when the user
 * taps one. If the screen content says not to show a message, onCreate runs the actions without
 * building a view. Otherwise the base screen draws the buttons, and each tap runs only that
 * button's action. An action can start the identity-verification activity, close the activity, go
 * back, or replace this screen with a deep-link destination. UserDataMNPViewModel and the loader
 * view model can each return a new message screen, which then takes this screen's place on the
 * back stack.
 */
package my.beeline.selfservice.ui.mnp.message

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.message.BaseMessage
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import identification.ElementFactory

class MNPMessage : BaseMessage() {

    companion object {
        /**
         * Result code the verification activity returns to ask for another scan; the callback then
         * calls scanAgainClicked instead of finishing the activity.
         */
        private const val LOADER_ACTIVITY_RESULT_MNP_OFFLINE = 1337
    }
    private val identificationScreenProvider: ElementFactory by inject()
    private val userDataMNPViewModel: UserDataMNPViewModel by viewModel()
    /**
     * The Koin delegate creates this lazily on first access, which only autoCheckStatuses makes,
     * so the loader bundle is only built for screens whose first action is the status check.
     */
    private val viewModel: MNPLoaderViewModel by viewModel {
        parametersOf(bundleOf("loader" to "silent_status"))
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. RESULT_OK with extras confirms the scanned data, and RESULT_OK
     * without extras does nothing. Any code other than these two finishes the activity.
     */
    private val verificationResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let {
                // A missing extra becomes an empty string, so every IdData field built here is
                // non-null.
                userDataMNPViewModel.confirmUserDataAndStartMNP(
                    IdData(
                        docTypeValue = it.getString("docType").orEmpty(),
                        issueDate = it.getString("issueDate").orEmpty(),
                        iin = it.getString("iin").orEmpty(),
                        expirationDate = it.getString("expirationDate").orEmpty(),
                        docNumber = it.getString("docNumber").orEmpty(),
                        gender = it.getString("gender").orEmpty(),
                        birthDate = it.getString("birthDate").orEmpty(),
                        issuer = it.getString("issuer").orEmpty(),
                        firstName = it.getString("firstName").orEmpty(),
                        lastName = it.getString("lastName").orEmpty(),
                        middleName = it.getString("middleName").orEmpty()
                    )
                )
            }
        } else if (result.resultCode == LOADER_ACTIVITY_RESULT_MNP_OFFLINE) {
            scanAgainClicked()
        } else requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenContent?.let {
            // A null showMsgScreen fails both this check and the one in onViewCreated, so the
            // screen runs no action and sets up no view.
            if (it.showMsgScreen == false) {
                // Copied into a new mutable list because handleActionsHere removes the first
                // element; screenContent's own list stays unchanged.
                handleActionsHere((it.actions ?: emptyList()).toMutableList())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenContent?.let {
            if (it.showMsgScreen == true) {
                // A tap passes only the tapped button, so no remaining actions reach the deep
                // link.
                initView(fun(
                    actionButton: ActionButton
                ) { handleActionsHere(arrayListOf(actionButton)) })
                autoCheckStatuses(it)
                observeUserDataMNPViewModel()
            }
        }
    }

    private fun observeUserDataMNPViewModel() {
        userDataMNPViewModel.startProcessResult().observe(viewLifecycleOwner, Observer(
            fun(it: Result<*>?) {
            when (it?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Popping first makes the new message screen replace this one instead of
                    // stacking on top of it.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.show_message, bundleOf(
                            "screenContent" to it?.messageScreen
                        )
                    )
                }
                else -> {}
            }
        }))
    }

    private fun getNavOptions(actionButton: ActionButton): NavOptions {
        // Single-top launch avoids a second copy of the destination. The popUpTo target is kept on
        // the stack because inclusive is false, and links that match none of the cases get 0.
        return NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(when (actionButton.url) {
            "https://bee.gg/confirm-order",
            "https://bee.gg/valvono",
            "https://bee.gg/face" -> R.id.main_graph
            "https://bee.gg/order-content",
            "https://bee.gg/delivery-type",
            "https://bee.gg/delivery-status" -> 2131362867
            else -> when {
                // Matched by prefix, so personal-contact links with any extra path or query map to
                // the same destination.
                actionButton.url?.startsWith("https://bee.gg/personal-contact") == true -> 2131362867
                else -> 0
            }
        }, false).build()
    }

    internal fun handleActionsHere(actions: MutableList<ActionButton>?) {
        val action = actions?.firstOrNull()
        // The first action is handled here; only the ones after it go into the deep link
        val remainingActions = if ((actions?.size ?: 0) > 1) {
            // This changes the caller's list. For [A, B, C] the action is A, and remainingActions
            // is that same list, now [B, C]. For [A] it is null, and for an empty or null list the
            // action is null and only a log line follows.
            actions?.removeAt(0)
            actions
        } else null
        if (action?.url != null) {
            when (action.url) {
                "https://bee.gg/accept-personal-data-usage" -> {
                    // Same launch as scanAgainClicked; its result arrives in verificationResult.
                    val verificationActivityFactory = identificationScreenProvider.createElement("MNP", false)
                    verificationResult.launch(verificationActivityFactory.createIntent(requireContext()))
                }
                "https://bee.gg/back", "https://bee.gg/back_code_500" -> goBack()
                "https://bee.gg/login", "https://bee.gg/start" -> requireActivity().finish()
                else -> {
                    // The current screen is popped before the deep-link navigation, so the target
                    // replaces it.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        NavDeepLinkRequest(
                            Uri.Builder().encodedPath(
                            generateDeepLink(action, remainingActions)
                        ).build(), null,
                            null
                        ), getNavOptions(action)
                    )
                }
            }
        } else Timber.d("SelfService: action == null")
    }

    private fun autoCheckStatuses(messageScreen: MessageScreen?) {
        // Only a screen whose first action is the status link observes the loader; on other
        // screens the loader view model is never created.
        if (messageScreen?.actions?.firstOrNull()?.url == "https://bee.gg/mnp-status") {
            viewModel.loaderResult().observe(viewLifecycleOwner, Observer(
                fun(it: Result<*>?) {
                    when(it?.status) {
                        Status.MESSAGE_SCREEN -> {
                            findNavController().popBackStack()
                            findNavController().navigate(
                                R.id.show_message, bundleOf(
                                    "screenContent" to it?.messageScreen
                                )
                            )
                        }
                        else -> {}
                    }
                }
            ))
        }
    }

    /**
     * Launches verification again; each rescan result comes back here, so scans can repeat until
     * the activity returns a different code.
     */
    private fun scanAgainClicked() {
        val verificationActivityFactory = identificationScreenProvider.createElement("MNP", false)
        verificationResult.launch(verificationActivityFactory.createIntent(requireContext()))
    }
}
