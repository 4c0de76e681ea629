/*
 * Shows a loader layout while the MNP loader view model, built with a Bundle whose "loader" key is
 * "payment_status", works out a result. Once the view exists the fragment observes that result: a
 * message-screen result swaps this fragment for the message screen, an error result shows a toast,
 * and every other status leaves the loader showing.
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

class MNPPaymentStatusLoaderFragment : BaseFragment() {

    /**
     * The parameter lambda runs only when the delegate first creates the view model, which here
     * happens inside observeViewModel.
     */
    private val viewModel: MNPLoaderViewModel by viewModel(parameters = createViewModelParams())

    private fun createViewModelParams(): ParametersDefinition = {
        parametersOf(Bundle().apply { putString("loader", "payment_status") })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sub_operation_loader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // navigation never runs without a view.
        viewModel.loaderResult().observe(viewLifecycleOwner, Observer(::handleLoaderResult))
    }

    internal fun handleLoaderResult(result: Result<*>?) {
        // A null result gives a null status and falls into the else branch, like any status not
        // named here.
        when (result?.status) {
            Status.MESSAGE_SCREEN -> {
                // Popping first removes the loader from the back stack, so going back from the
                // message screen skips it.
                findNavController().popBackStack()
                findNavController().navigate(R.id.messageScreenFragment, Bundle().apply {
                    putParcelable("screenContent", result.messageScreen)
                })
            }
            Status.ERROR -> showToast(getExceptionMessage(result.error))
            else -> Unit
        }
    }
}
