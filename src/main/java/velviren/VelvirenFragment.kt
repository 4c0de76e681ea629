/*
 * Shows the autopayment management screen. onViewCreated fills the layout with translated labels,
 * wires the delete button to deleteAutopayment, and starts loading the current autopayment into
 * velvirenFlow. It then collects velvirenFlow and deleteFlow on the view lifecycle, branching on
 * each resource's status.
 */
package velviren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.lifecycle3.ErrorReporter
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentVelvirenBinding
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VelvirenFragment : Fragment() {
    internal val viewModel: VelvirenViewModel by viewModel()
    /**
     * The binding is read only from onViewCreated, after onCreateView has inflated the
     * fragment_velviren layout it binds to.
     */
    internal val binding: FragmentVelvirenBinding by viewBinding(FragmentVelvirenBinding::bind)
    internal val preferences: Preferences by inject()
    internal val session: ErrorReporter by inject()
    private val strings: Translator by inject()
    private val appConfig: Router by inject()
    internal var retryCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_velviren, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            description.setText(strings.translate("autopay_manage_hint"))
            (if (preferences.isFttb()) strings.translate("fttb_header") else strings.translate("phone_number_header")).also { textView.setText(it) }
            amountHeader.setText(strings.translate("amount_header"))
            cardHeader.setText(strings.translate("card_header"))
            delete.apply {
                setText(strings.translate("autopay_delete"))
                setOnClickListener {
                    viewModel.deleteAutopayment(0)
                }
            }
        }
        // Loads the current autopayment into velvirenFlow
        viewModel.viewModelScope.launch {
            // This runs in viewModelScope, so a load outlives the view. Each onViewCreated, such
            // as after a configuration change, starts another load that emits loading before its
            // result.
            viewModel.velvirenFlow.emit(Resource.loading())
            try {
                val phone = viewModel.profileInteractor.getPhoneNumber()
                val response = viewModel.paymentRepository.getPaymentAuto(phone)
                viewModel.velvirenFlow.emit(Resource.success(response))
            } catch (e: Exception) {
                // Any Exception from the phone lookup or the fetch becomes an error resource
                // carrying the reporter's description.
                viewModel.velvirenFlow.emit(Resource.error(null, null, viewModel.errorReporter.describeError(e)))
            }
        }
        // collectLatest cancels an unfinished handler when a newer resource arrives. This
        // collection is tied to the view's lifecycleScope, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.velvirenFlow.collectLatest { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                    }

                    Resource.Status.ERROR -> {
                    }

                    Resource.Status.LOADING -> {
                    }
                }
            }

        }

        // A second coroutine is needed because collectLatest does not return while the flow stays
        // active. Putting both collections in one launch would leave deleteFlow uncollected.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteFlow.collectLatest { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                    }

                    Resource.Status.ERROR -> {
                    }

                    Resource.Status.LOADING -> {

                    }
                }
            }
        }
    }

}
