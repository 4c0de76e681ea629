/*
 * Shows the loader layout and reacts to results from the shared CSALoaderViewModel. A
 * MESSAGE_SCREEN result removes this loader from the back stack and opens the message screen with
 * the result's content. An ERROR result shows an error with retry and back actions. Retrying asks
 * the ViewModel to run again, and the new result comes back through the same observer. The
 * ViewModel is built through Koin with a Bundle whose "loader" entry is "retry".
 */
package my.beeline.selfservice.ui.changesim.authorized.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CSARetryLoaderFragment : BaseFragment() {

    /**
     * Koin creates the ViewModel lazily on first access and only then calls
     * getViewModelParameters.
     */
    private val viewModel: CSALoaderViewModel by viewModel(parameters = ::getViewModelParameters)

    private fun observeViewModel() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        viewModel.loaderResult().observe(viewLifecycleOwner, ::handleLoaderResult)
    }

    private fun handleLoaderResult(result: Result<*>?) {
        // A null result or any other status leaves the screen unchanged.
        when(result?.status) {
            Status.MESSAGE_SCREEN -> {
                // popBackStack() runs before navigating to the message screen. This is the same order used on
                // every success path in both loaders.
                findNavController().popBackStack()
                findNavController().navigate(R.id.messageScreenFragment, Bundle().apply {
                    putParcelable("screenContent", result.messageScreen)
                })
            }
            Status.ERROR -> {
                val error = getExceptionMessage(result.error)
                showErrorWithRetry(error, ::retryAction, ::goBackAction, false)
            }
            else -> {}
        }
    }

    /**
     * Calling retry() does not navigate; its outcome arrives later through handleLoaderResult.
     */
    fun retryAction() {
        viewModel.retry()
    }

    private fun goBackAction() {
        goBack()
    }

    private fun getViewModelParameters(): ParametersHolder {
        return parametersOf(
            Bundle().apply { putString("loader", "retry") }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_sim_authorized_loader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }
}
