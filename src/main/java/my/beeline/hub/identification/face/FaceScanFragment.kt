/*
 * Runs a face scan through the camera provided by BiometryFragment and submits the captured image
 * to FaceScanViewModel together with the actionName argument. Capture errors and failures are only
 * logged, and the screen stays open. When the view model's state becomes FaceVerified, the
 * fragment pops itself off the navigation stack and returns to the caller.
 */
package my.beeline.hub.identification.face

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import my.beeline.hub.core.biometry.BiometryResultListener
import facescan.FaceScanState
import identification.face.state.FaceScanViewModel
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.core.biometry.ui.BiometryFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FaceScanFragment : BiometryFragment() {

    internal val viewModel by viewModel<FaceScanViewModel>()
    override val resultListener: BiometryResultListener = object : BiometryResultListener {
        override fun onSuccess(image: String?) {
            // Stops the camera first, then forwards the image unchanged, even when it is null.
            stopCamera()
            viewModel.sendImageBiometry(image, actionName)
        }

        override fun onError(error: Throwable) {
            AppLogger.d("BiometryResultListener::onError: $error")
        }

        override fun onFail(throwable: Throwable) {
            AppLogger.d("BiometryResultListener::onFail: $throwable")
        }
    }

    private val actionName by hubFragmentArgument<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below STARTED and restarts on
            // return, so navigateUp only runs while the view is started.
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is FaceScanState.FaceVerified -> findNavController().navigateUp()
                        else -> {}
                    }
                }
        }
    }
}
