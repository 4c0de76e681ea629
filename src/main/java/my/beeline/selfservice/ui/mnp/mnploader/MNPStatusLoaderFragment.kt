/*
 * Shows a loader while MNPLoaderViewModel, created with the "status" loader argument, runs, and
 * reacts to each Result it posts. A message-screen result swaps this loader for the retry screen.
 * An error offers to call checkMnpOperationStatus again or go back, and an empty result goes back.
 * Observation starts in onViewCreated and is bound to the view lifecycle, so it stops when the
 * view is destroyed.
 */
package my.beeline.selfservice.ui.mnp.mnploader

import my.beeline.selfservice.R
import org.koin.core.parameter.parametersOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.os.bundleOf

class MNPStatusLoaderFragment : BaseFragment() {

    internal val viewModel: MNPLoaderViewModel by viewModel {
        parametersOf(bundleOf("loader" to "status"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_loader, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // A null result, or any status other than the three handled, is ignored and leaves the
        // loader shown.
        viewModel.loaderResult().observe(viewLifecycleOwner) { result: Result<*>? ->
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Popping before navigating keeps this loader off the back stack, so going
                    // back from the retry screen does not return here.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.retryScreen,
                        Bundle().apply { putParcelable("screenContent", result?.messageScreen) }
                    )
                }

                Status.ERROR -> showErrorWithRetry(
                    getExceptionMessage(result?.error),
                    { viewModel.checkMnpOperationStatus() },
                    { goBack() },
                    false
                )

                Status.EMPTY -> goBack()

                else -> {}
            }
        }
    }
}
