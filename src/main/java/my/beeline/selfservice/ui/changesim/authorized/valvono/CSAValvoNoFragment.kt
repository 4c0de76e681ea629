/*
 * Lets the user scan an identity document, sends the recognised fields through the view model, and
 * reacts to the outcome. The scan listener starts the upload. The view model publishes loading,
 * message-screen or error results in one LiveData, which this fragment observes. A message-screen
 * result replaces this screen with the message destination. An error offers a retry that clears
 * the result and rescans, or a way back.
 */
package my.beeline.selfservice.ui.changesim.authorized.valvono

import android.os.Bundle
import android.view.View
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.valvono.BaseValvoNoFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CSAValvoNoFragment : BaseValvoNoFragment() {

    private val viewModel by viewModel<CSValvoNoViewModel>()

    override fun onResume() {
        super.onResume()
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setValvoNoResultListener { docPhotoData, sendData, docType ->
            if (sendData) {
                // Set before the upload so the camera stays blocked while data is in flight; the
                // retry branch resets it.
                blockCameraWhileSendingData = true
                viewModel.sendBuyNumberDocumentInfo(docPhotoData, docType)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.docDataResult().removeObservers(viewLifecycleOwner)
        viewModel.docDataResult().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Pops this screen before navigating, so the message screen takes its place on
                    // the back stack.
                    navController().popBackStack()
                    // navigate to the message screen destination
                    navController().navigate(2131362858, Bundle().apply {
                        putParcelable("screenContent", it.messageScreen)
                    })
                }
                Status.ERROR -> {
                    showErrorWithRetry(
                        getExceptionMessage(it.error),
                        {
                            // Posting null clears the stale error; the observer then falls to the
                            // else branch and hides progress.
                            viewModel.setDocDataResult(null)
                            blockCameraWhileSendingData = false
                            checkCameraPermissionAndStartDocScanning()
                        }, {
                            goBack()
                        }
                    )
                }
                else -> Unit
            }
            // Runs for every emission, including null, so any non-loading state hides the progress
            // indicator.
            showProgress(it?.status == Status.LOADING)
        }
    }
}
