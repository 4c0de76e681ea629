/*
 * Drives the repeat-payment screen. onCreateView inflates the binding and gives the shared view
 * model two injected API services. If repeatModel was set beforehand, it copies the service id
 * into the fragment and the view model and selects service. The field list is drawn by a
 * UiFieldsAdapter over items, and amount edits go through AmountTextWatcher in mode 0, which calls
 * back into viewModel and setLabels. showDialog asks for confirmation and, on yes, routes to a
 * payment status screen, clears history and finishes the activity.
 */
package app.valuepicker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.UiFields
import app.velvivia.api.VelviViaApi
import app.network4.TelcoApiService
import app.screens3.ScreenHistory
import app.screens3.CustomFillScreen
import app.lifecycle3.ErrorReporter
import app.binding2.FragmentDetailBinding
import velvivia.fields.UiFieldsAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentRepeatFragment : Fragment() {
    val router: CustomFillScreen by inject()
    val serviceRepository: ErrorReporter by inject()
    val repository: ScreenHistory by inject()
    val analytics: VelviViaApi by inject()
    val resourceProvider: TelcoApiService by inject()

    lateinit var binding: FragmentDetailBinding

    /**
     * Stays -1 unless repeatModel supplies an id in onCreateView.
     */
    private var serviceId: Int = -1
    var uiFields = arrayListOf<UiFields>()
    val items = arrayListOf<Any>()

    val viewModel: ServicePaymentViewModel by viewModel()

    /**
     * repeatModel and service are read only in onCreateView, so they must be set before the view
     * is created.
     */
    var repeatModel: PaymentRepeatModel? = null
    var service: ServiceById? = null
    var title: String? = null
    var sending = false

    /**
     * Only UiFields and ActionItem entries are changed; any other item in the list is left as it
     * is.
     */
    fun setItemsEnabled(enabled: Boolean) {
        for (uiField in items) {
            if (uiField is UiFields) {
                uiField.localEnabled = enabled
            } else if (uiField is ActionItem) {
                uiField.disabled = !enabled
            }
        }
        binding.searchInput.isEnabled = enabled
        // The whole list is redrawn because per-item flags changed and no positions are tracked.
        binding.itemList.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding must be assigned here first, because setLabels and the text watcher below both
        // read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_payment, container, false)
        viewModel.dorteDorApi = analytics
        viewModel.telcoApi = resourceProvider

        // With a null repeatModel, serviceId keeps -1 and no service is selected.
        repeatModel?.let {
            serviceId = it.serviceId.toInt()
            viewModel.serviceId = serviceId
            viewModel.onServiceSelected(service)
        }
        // Bound after onServiceSelected, so the layout sees the view model with its service
        // already chosen.
        binding.item = viewModel

        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).also {
            binding.itemList.layoutManager = it
            binding.itemList.isNestedScrollingEnabled = false
            // The adapter holds the same items list, so changes to items show once the adapter is
            // notified.
            binding.itemList.adapter = UiFieldsAdapter(items, viewModel.selectionCallback)
        }

        // service 726 shows the IBAN hint
        if (serviceId == 726) binding.tvIbanInfo.visibility = View.VISIBLE
        // Labels are set before the watcher is attached, so they show before any typing.
        setLabels()

        binding.searchInput.addTextChangedListener(AmountTextWatcher(0, this))

        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.apply {
            servicesResult.observe(
                viewLifecycleOwner,
                Observer {})

            servicesByIdResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            loadingResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            paymentResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            balanceResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            confirmResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            limitResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            feeResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            cardResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            contractResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            serviceSelectedResult.observe(
                viewLifecycleOwner,
                Observer {
                })

            inputState.observe(
                viewLifecycleOwner,
                Observer {
                })
        }

        return binding.root
    }

    fun setLabels() {
        // With an amount string of "Amount", the title reads "Amount: ".
        binding.titleView.text = String.format("%s: ", getString(R.string.amount))
        binding.primaryButton.text = getString(R.string.continue_)
    }

    /**
     * With withPositive false, only a No button is shown, and it just closes the dialog.
     */
    fun showDialog(message: String, withPositive: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
            .apply {
                setMessage(message)
                if (withPositive) {
                    setPositiveButton(getString(R.string.yes)) { _, _ ->
                        viewModel.serviceId.let { router.toPaymentStatus(
                            sum = "${viewModel.amountInput.get()} ₽",
                            from = viewModel.serviceModel.get()!!.title,
                            to = viewModel.requisiteInput.get(),
                            status = PrimaryPaymentStatus.AWAIT,
                            serviceId = it
                        )}
                        // History is cleared after navigation starts and before the hosting
                        // activity is finished.
                        repository.clearHistory()
                        requireActivity().finish()
                    }
                }
                setNegativeButton(getString(R.string.no)) { _, _ -> }
                // Back presses and outside taps do not close the dialog, so the user must pick a
                // button.
                setCancelable(false)
            }
        builder.create().show()
    }
}
