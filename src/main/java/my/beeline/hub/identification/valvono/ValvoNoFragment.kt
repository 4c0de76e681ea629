/*
 * Drives the document-scanning step built on BaseValvoNoFragment2 and reports the verified
 * document back to the screen that opened it. Scan output goes to a ScanResultHandler, while this
 * fragment listens to ValvoNoViewModel state. When documents are detected, it may hide the
 * liveness scan buttons. When a document is verified, it publishes a fragment result under
 * MrzScannerFragment.requestKey. The onlyScanDocument flag chooses between a chain result and a
 * plain result, and both carry the stored face image plus the document fields. Back presses open a
 * single exit confirmation dialog.
 */
package my.beeline.hub.identification.valvono

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import valvono.BaseValvoNoFragment2
import valvono.ValvoNoState
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel
import valvono.ScanResultHandler
import kotlinx.coroutines.launch
import my.beeline.hub.core.biometry.ui.ConfirmExitDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ValvoNoFragment : BaseValvoNoFragment2() {

    private val finishIconVisible by assistedHubFragmentArguments<Boolean>()
    /**
     * The base class reads this override, and its value comes straight from the finishIconVisible
     * argument.
     */
    override val isFinishIconVisible get() = finishIconVisible
    internal val viewModel by viewModel<ValvoNoViewModel>()
    private val title by hubFragmentArgument<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the finish icon is shown, the base class's selectedDocumentType is overwritten on
        // each view creation.
        if (isFinishIconVisible) selectedDocumentType = 4
        // A new handler bound to this fragment instance is assigned every time the view is
        // created.
        resultCallback = ScanResultHandler(this)
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED,
            ).collect { state ->
                when (state) {
                    is ValvoNoState.AuthenticityDocumentsDetected -> {
                        if (viewModel.onlyScanDocument) {
                            // Both the button held in hubFragmentViews and the base class's
                            // livenessScanButton are hidden, and only in document-only mode.
                            hubFragmentViews.livenessScanButton.isVisible = false
                            livenessScanButton.isVisible = false
                        }
                    }

                    is ValvoNoState.DocumentVerified -> {
                        if (viewModel.onlyScanDocument) {
                            // faceImageData must already be set when DocumentVerified arrives, or
                            // the !! throws. Both branches pass the same four values. The receiver
                            // can tell the two modes apart only by which result class it finds
                            // under DATA_REQ_KEY.
                            setFragmentResult(
                                MrzScannerFragment.requestKey,
                                bundleOf(
                                    ApzFragment.DATA_REQ_KEY to ApzFragment.ValvoNoChainResult(
                                        photo = viewModel.faceImageData!!,
                                        docType = state.documentInformation.docType,
                                        docInitials = state.documentInformation.documentInitials,
                                        docValue = state.documentInformation.documentValue,
                                    ),
                                )
                            )
                        } else {
                            setFragmentResult(
                                MrzScannerFragment.requestKey,
                                bundleOf(
                                    ApzFragment.DATA_REQ_KEY to ApzFragment.ValvoNoResult(
                                        photo = viewModel.faceImageData!!,
                                        docType = state.documentInformation.docType,
                                        docInitials = state.documentInformation.documentInitials,
                                        docValue = state.documentInformation.documentValue,
                                    ),
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val dialog = ConfirmExitDialog()

            // The tag check stops a second confirmation dialog from opening when back is pressed
            // while one is already showing.
            if (requireActivity().supportFragmentManager.findFragmentByTag("confirmExitDialog") == null) {
                dialog.show(requireActivity().supportFragmentManager, "confirmExitDialog")
            }
        }
    }

}
