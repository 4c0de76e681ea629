/*
 * Same loader flow as the payment status loader, but the view model gets "retry" as its "loader"
 * value and errors offer a retry. An error result shows a prompt wired to onRetry and goBack. A
 * retry asks the view model to run the operation again. The new result comes back through the same
 * observer, so handleLoaderResult handles it again.
 */
package my.beeline.selfservice.ui.mnp.mnploader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class MNPRetryLoaderFragment : BaseFragment() {

    private val viewModel: MNPLoaderViewModel by viewModel(parameters = createViewModelParams())

    private fun createViewModelParams(): ParametersDefinition = {
        parametersOf(Bundle().apply { putString("loader", "retry") })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sub_operation_loader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loaderResult().observe(viewLifecycleOwner, Observer(::handleLoaderResult))
    }

    internal fun handleLoaderResult(result: Result<*>?) {
        // Statuses other than the two below, and a null result, change nothing while the loader
        // stays visible.
        when (result?.status) {
            Status.MESSAGE_SCREEN -> {
                // The loader is popped before navigating so back from the message screen does not
                // land on it again.
                findNavController().popBackStack()
                findNavController().navigate(R.id.messageScreenFragment, Bundle().apply {
                    putParcelable("screenContent", result.messageScreen)
                })
            }
            Status.ERROR -> {
                // onRetry and goBack are passed as callbacks, so the prompt's choice routes back
                // into this fragment.
                showErrorWithRetry(getExceptionMessage(result.error), this::onRetry, this::goBack, false)
            }
            else -> Unit
        }
    }

    /**
     * Emits no result itself; whatever the retried operation produces arrives through the observer
     * set up in observeViewModel.
     */
    internal fun onRetry() {
        viewModel.retryMnpOperation()
    }
}
