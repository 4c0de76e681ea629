/*
 * Captures a face photo with the camera inherited from BiometryFragment and submits it for
 * verification through ValvoNoViewModel. A successful capture stops the camera and sends the image
 * along with the actionName argument, while errors and failures are only logged. The fragment then
 * watches the view model's state and, once the face is verified, navigates to the account report
 * for the returned subscriber with showReport set. Back presses are intercepted to ask for exit
 * confirmation instead of leaving the screen.
 */
package my.beeline.hub.identification.face

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import my.beeline.hub.core.biometry.BiometryResultListener
import valvono.ValvoNoState
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel
import logging.AppLogger
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.core.biometry.ui.ConfirmExitDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FacePhotoFragment : BiometryFragment() {

    internal val viewModel by viewModel<ValvoNoViewModel>()
    override val resultListener: BiometryResultListener = object : BiometryResultListener {
        override fun onSuccess(image: String?) {
            // The camera is stopped before the image is handed on. The image may be null and is
            // passed through unchanged.
            stopCamera()
            viewModel.sendFaceImage(image, actionName)
        }

        override fun onError(error: Throwable) {
            AppLogger.d("BiometryResultListener::onError: $error")
        }

        override fun onFail(throwable: Throwable) {
            AppLogger.d("BiometryResultListener::onFail: $throwable")
        }
    }

    private val actionName by hubFragmentArgument<String>()

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val dialog = ConfirmExitDialog()

            // Looking up the tag first keeps repeated back presses from stacking several
            // confirmation dialogs on the activity's fragment manager.
            if (requireActivity().supportFragmentManager.findFragmentByTag("confirmExitDialog") == null) {
                dialog.show(requireActivity().supportFragmentManager, "confirmExitDialog")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner makes the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses whenever the view lifecycle drops below STARTED. Every state except
        // FaceVerified is ignored.
        lifecycleScope.launchWhenStarted {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is ValvoNoState.FaceVerified -> findNavController().navigate(
                            directions = HubNavGraphDirections.actionGlobalAccountReportFragment(
                                subscriberNumber = state.subscriber,
                                showReport = true,
                            ),
                        )

                        else -> {}
                    }
                }
        }
    }
}
