/*
 * Shows one autopayment's amount, number and masked card, and lets the user delete it.
 * onViewCreated sets the localized labels, wires the delete button, calls viewModel.init(), then
 * collects two view-model flows: one for loading the autopayment and one for deleting it. Both
 * flows drive the same progress overlay. The autopaymentId field links them: a successful load
 * writes it and the delete click sends it. A successful delete moves to the dashboard, and errors
 * from either flow go to the injected exception handler.
 */
package my.beeline.hub.ui.oldsettings.velviren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.ui.common.base.handleException
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentVelvirenBinding
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VelvirenFragment : BaseFragment() {

    val viewModel: VelvirenViewModel by viewModel()

    private val binding by viewBinding(FragmentVelvirenBinding::bind)

    private val preferences by inject<Preferences>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val exceptionHandler by inject<ExceptionHandler>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Starts at 0 and changes only when a successful load returns a non-null id, so a delete
     * tapped before that sends 0.
     */
    var autopaymentId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_velviren, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAutopaymentManageHint.text = localizationManager.getString("autopay_manage_hint")
        // The number label depends on the stored isFttb flag, while the value shown under it
        // always comes from preferences.
        binding.tvPhoneLabel.text = if (preferences.isFttb) {
            localizationManager.getString("fttb_header")
        } else {
            localizationManager.getString("phone_number_header")
        }
        binding.tvAmountLabel.text = localizationManager.getString("amount_header")
        binding.tvCardLabel.text = localizationManager.getString("card_header")
        binding.btnAutopayDelete.text = localizationManager.getString("autopay_delete")
        // The lambda reads autopaymentId when tapped, so it sends whatever id the latest
        // successful load stored.
        binding.btnAutopayDelete.setOnClickListener {
            viewModel.onDeleteClick(autopaymentId)
        }

        viewModel.init()

        // Both collectors run in the view's lifecycleScope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getResourceGetPaymentAuto().collect { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        // LOADING shows the overlay and SUCCESS or ERROR hides it; any other
                        // status goes to the empty else branch and leaves the overlay as it was.
                        binding.progressFrameLayout.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        binding.progressFrameLayout.visibility = View.GONE
                        val autopaymentResponse = resource.data

                        // A null data payload skips every field update, so the views keep their
                        // previous text.
                        if (autopaymentResponse != null) {
                            // A null body or amount leaves the amount field empty.
                            binding.tvAmount.text = autopaymentResponse.body()?.amount?.let { "$it ₸" }.orEmpty()
                            // Taken from preferences, not from the response, so it is set whenever
                            // data is non-null.
                            binding.tvPhone.text = preferences.maskedSubAccount
                            binding.tvCardNumber.text = autopaymentResponse.body()?.card?.panMasked.toString()
                            // Keeps the previous id if the response body or its id is null. The id
                            // kept here is the one the delete button later sends.
                            autopaymentResponse.body()?.id?.let { autopaymentId = it }
                        }
                    }

                    Status.ERROR -> {
                        binding.progressFrameLayout.visibility = View.GONE
                        val context = requireContext()
                        // The whole resource is passed on, so the handler decides what to show
                        // from it.
                        exceptionHandler.handleException(resource, context)
                    }

                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getResourceDeletePaymentAuto().collect { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        binding.progressFrameLayout.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        binding.progressFrameLayout.visibility = View.GONE

                        // Only a successful delete leaves this screen; on error the user stays
                        // here with the overlay hidden.
                        router.replace(DashboardScreen())
                    }

                    Status.ERROR -> {
                        binding.progressFrameLayout.visibility = View.GONE
                        val context = requireContext()
                        exceptionHandler.handleException(resource, context)
                    }

                    else -> {}
                }
            }
        }
    }
}
