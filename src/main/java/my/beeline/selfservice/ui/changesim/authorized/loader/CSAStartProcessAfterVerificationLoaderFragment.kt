/*
 * Continues a process after verification and turns its result into navigation. The ViewModel is
 * built through Koin with "loader" set to "start_process_after_verification". The ViewModel has
 * two outputs, both wired up in onViewCreated. The loaderResult LiveData opens the message screen
 * or shows an error whose retry calls startProcessAfterVerification. The startProcessResult flow
 * handles success by opening the message screen, a URI, or the voucher screen. Its errors retry
 * through startProcessAfterVerificationV2, so each error path retries the call that feeds its own
 * output.
 */
package my.beeline.selfservice.ui.changesim.authorized.loader

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.RootFrameBinding
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.firstPageUrl
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.isRequestPage
import my.beeline.selfservice.toMessageScreen
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CSAStartProcessAfterVerificationLoaderFragment : BaseFragment() {
    private val viewModel: CSALoaderViewModel by viewModel(parameters = ::getViewModelParameters)

    /**
     * Holds the inflated RootFrameBinding; only its root view is used by the code here.
     */
    private var binding: RootFrameBinding? = null

    /**
     * The coroutine runs in the fragment's lifecycleScope and is suspended while the fragment is
     * below STARTED. Each call launches a new collector.
     */
    private fun collectStartProcessResult() = lifecycleScope.launchWhenStarted {
        viewModel.startProcessResult.collect { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // The controller is looked up once, so the pop and the navigation that follows
                    // act on the same NavController.
                    val navController = findNavController()
                    navController.popBackStack()
                    // The branches are checked in order. If data has any content, the message
                    // screen opens even when isRequestPage() would also be true. Only data that
                    // passes neither check reaches the voucher screen.
                    when {
                        result.data.hasAnyContent() -> {
                            navController.navigate(
                                R.id.messageScreenFragment,
                                Bundle().apply {
                                    putParcelable("screenContent", result.data.toMessageScreen())
                                }
                            )
                        }
                        result.data.isRequestPage() -> {
                            // Navigation by URI happens only when data is non-null and
                            // firstPageUrl() parses. Otherwise the screen stays as it is after
                            // popBackStack().
                            result.data?.let { Uri.parse(it.firstPageUrl()) }
                                ?.let {
                                    navController.navigate(it)
                                }
                        }
                        else -> {
                            navController.navigate(
                                R.id.voucherScreenFragment,
                                Bundle().apply {
                                    // The raw success data is passed through unchanged, which
                                    // requires its type to be Parcelable.
                                    putParcelable("screenContent", result.data)
                                }
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    val error = getExceptionMessage(result.error)
                    // This retry calls the V2 start, whose result comes back through this same
                    // collector.
                    showErrorWithRetry(
                        error,
                        ::retryStartProcessV2,
                        ::goBackAction,
                        false
                    )
                }
                else -> Unit
            }
        }
    }


    private fun observeViewModel() {
        viewModel.loaderResult().observe(viewLifecycleOwner, ::handleLoaderResult)
    }

    /**
     * Handles the LiveData output, which is separate from the flow handled in
     * collectStartProcessResult. A null result or any other status does nothing.
     */
    fun handleLoaderResult(result: Result<*>?) {
        when (result?.status) {
            Status.MESSAGE_SCREEN -> {
                findNavController().popBackStack()
                findNavController().navigate(R.id.messageScreenFragment, Bundle().apply {
                    putParcelable("screenContent", result.messageScreen)
                })
            }
            Status.ERROR -> {
                // This retry uses the non-V2 start, so its outcome is expected back through
                // loaderResult rather than the flow.
                showErrorWithRetry(
                    getExceptionMessage(result.error),
                    ::retryStartProcess,
                    ::goBackAction,
                    false
                )
            }
            else -> {}
        }
    }

    private fun retryStartProcess() {
        viewModel.startProcessAfterVerification()
    }

    private fun retryStartProcessV2() {
        viewModel.startProcessAfterVerificationV2()
    }

    private fun goBackAction() {
        goBack()
    }

    private fun getViewModelParameters(): ParametersHolder {
        return parametersOf(
            Bundle().apply { putString("loader", "start_process_after_verification") }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData observer is attached before the flow collector is launched. Both depend on
        // a view existing, so they are set up here rather than in onCreate.
        observeViewModel()
        collectStartProcessResult()
    }

    /**
     * The return type is narrowed to FrameLayout, the root type of RootFrameBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return RootFrameBinding.inflate(inflater, container).also { binding = it }.root
    }
}
