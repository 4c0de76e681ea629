/*
 * Builds a payment form for one service from a server description and sends the filled form on to
 * a confirm screen. onCreateView must run first: it hands the view model its APIs and serviceId,
 * calls init, attaches the adapter and subscribes to the view model's events. When
 * resourceServiceById succeeds, handleResponse fills formItems, the list shared with
 * UiFieldsAdapter, and may append a debt-check row. enableForm and the option picker change items
 * in that list in place and then redraw the whole list. When goToConfirmPage fires and
 * isAllCustomFieldsFilled accepts formItems, the data is completed and the confirm activity is
 * started for a result.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar

import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.analytics.CustomServiceDorteDorAnalytics
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.databinding.FragmentSim2ibanBinding
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.FieldSelectorViewHolderFactory
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.UiFieldsAdapter
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders.CancelRedViewHolder
import my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders.FieldSelectorViewHolder
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_.RecyclerBottomSheetDialog
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.getCustomServiceFields
import my.beeline.hub.utils.getServiceDisplayFields
import my.beeline.hub.utils.isAllCustomFieldsFilled

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaActivity
import my.beeline.hub.ui.common.adapter.DisplayItem

class CustomServiceFragment : BaseFragment() {

    /**
     * Request and result codes for the confirm and status screens; of these, only
     * GO_TO_CONFIRM_REQUEST_CODE is used in this fragment.
     */
    companion object{
        const val GO_TO_CONFIRM_REQUEST_CODE: Int = 1101
        const val GO_TO_STATUS_REQUEST_CODE: Int = 1102
        const val RESET_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2002
        const val CLOSE_CURRENT_ACTIVITY_RESULT_CODE = 2001
        const val RESTORE_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2003
    }


    private lateinit var binding: FragmentSim2ibanBinding
    private val dorteDorApi: DorteDorAPI by inject()
    val viewModel: CustomServiceViewModel by viewModel()
    private val api: API by inject()
    private val serviceDorteDorAnalytics: CustomServiceDorteDorAnalytics by inject()
    private val dorteDorFavoriteServiceRenameAnalytics: DorteDorFavoriteServiceAnalytics by inject()
    /**
     * Defaults to -1 and must be set by the host before onCreateView; a repeated payment replaces
     * it with that payment's serviceId.
     */
    var serviceId = -1
    var serviceData: ServiceById? = null
    var templateType: String? = null
    private val exceptionHandler: ExceptionHandler by inject()
    var repeatPaymentItem: PaymentRepeatModel? = null
    /**
     * The full field list of the service, hidden and amount fields included; it is what gets
     * attached to the confirm data, while formItems holds only the rows shown.
     */
    private var uiFields: ArrayList<UiFields> = ArrayList()
    var isFavoriteService:Boolean = false
    /**
     * Holds UiFields and ActionCheckDebt rows; the adapter keeps this same instance, so it is
     * cleared and refilled, never reassigned.
     */
    private val formItems = ArrayList<Any>()
    /**
     * The dialog cannot be dismissed by back or outside taps: Retry reloads the service through
     * the view model, and OK finishes the host activity.
     */
    fun showErrorDialog(msg:String, showRetry:Boolean){
        AlertDialog.Builder(requireContext()).apply {
            setMessage(msg)
            if(showRetry) {
                setPositiveButton(getString(R.string.retry_button)
                ) { _, _ ->
                    viewModel.loadServiceById()
                }
            }
            setNegativeButton(getString(R.string.ok)) { _, _ ->
                activity?.finish()
            }
            setCancelable(false)
            create().show()
        }
    }

    fun hideCommission() {
        // Shows the commission label with an empty value and restores the default button text,
        // before any commission is known.
        binding.tilCommission.text = String.format("%s: ", getString(R.string.commission))
        binding.btnContinue.text = getString(R.string.button_continue)
    }

    private fun addFragmentToStack(fragment: Fragment) {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.add(R.id.fragment_container, fragment, null)
            ?.addToBackStack(null)
            ?.commit()
    }

    // Locks or unlocks the form while a request is running
    private fun enableForm(enabled: Boolean) {
        // The debt-check row shows loading exactly when the form is locked.
        formItems.forEach { item ->
            if (item is UiFields) {
                item.localEnabled = enabled
            } else if (item is ActionCheckDebt) {
                item.isLoading = !enabled
            }
        }
        binding.etAmount.isEnabled = enabled
        // A full redraw, because every row's enabled state may have changed.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Opens a bottom sheet listing a select field's options and does nothing when the field has no
     * values. The dialog is created before the loop so each option's callback can dismiss it.
     */
    private fun formBottomSheet(uiField: UiFields) {
        val items = ArrayList<DisplayItem>()
        if (uiField.values != null) {
            val dialog = RecyclerBottomSheetDialog.newInstance(FieldSelectorViewHolderFactory())
            for (value in uiField.values!!) {
                items.add(
                    FieldSelectorViewHolder.FieldModel(value.value ?: "", value.id ?: 0L) {
                        uiField.value = value.key
                        uiField.localTitle = value.value
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        dialog.dismiss()
                    }
                )
            }
            // The cancel row is always last and only closes the sheet.
            items.add(CancelRedViewHolder.CancelModel { dialog.dismiss() })
            dialog.updateItems(items)
            dialog.show(parentFragmentManager, "FieldMenu")
        }
    }

    private fun handleResponse(serviceById: ServiceById?) {
        if (serviceById != null) {
            serviceById.uiFields?.forEach { field ->
                Timber.d("ServiceLog: UI_FIELD:" + field.name + " " + field)
            }
            // A service without uiFields yields an empty list, so only a possible debt-check row
            // is shown.
            uiFields = (serviceById.uiFields ?: ArrayList<UiFields>()) as ArrayList<UiFields>
            viewModel.fenvarioServiceName = serviceById.fenvarioServiceName ?: ""
            templateType = serviceById.template
            viewModel.handleAllData(serviceById)
            viewModel.handleInitialLoading()
            formItems.clear()
            var checkDebtTitle = getString(R.string.check_debt)
            for (field in uiFields) {
                field.localEnabled = true
                // The amount field is never added as a row, since the amount has its own input; a
                // field whose hidden is null matches neither branch and is not shown.
                if (field.hidden == false && field.nameId != "amount") {
                    formItems.add(field)
                } else if (field.hidden == true && field.nameId == "amount") {
                    viewModel.showAmountBlock.set(false)
                }
                // If several fields have a button with a non-blank title, the last one's title is
                // used; otherwise the default check_debt text stays.
                if (field.button == true) {
                    if (!field.buttonTitle.isNullOrBlank()) {
                        checkDebtTitle = field.buttonTitle!!
                    }
                }
            }
            // Pre-fill the visible fields from the payment being repeated
            val repeatFields = repeatPaymentItem?.fields
            if (repeatFields != null) {
                for (item in formItems) {
                    // Only visible rows are pre-filled, and repeat values that are not strings are
                    // skipped.
                    if (item is UiFields && repeatFields.containsKey(item.nameId)) {
                        val repeatValue = repeatFields[item.nameId]
                        if (repeatValue is String) {
                            item.value = repeatValue
                            // For select_one fields, the shown title comes from the option whose
                            // key equals the repeated value; with no match the title is left
                            // unchanged.
                            if (item.type == "select_one" && !item.values.isNullOrEmpty()) {
                                for (value in item.values!!) {
                                    if (value.key == repeatValue) {
                                        item.localTitle = value.value
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val template = templateType
            val debtInfo = DorteDorConstants.ServiceTemplateTypeEnums.DEBT_INFO
            // The debt-check row goes after all field rows, and only for the DEBT_INFO and
            // BALANCE_INFO templates.
            if (template == debtInfo.id || template == DorteDorConstants.ServiceTemplateTypeEnums.BALANCE_INFO.id) {
                formItems.add(ActionCheckDebt(buttonTitle = checkDebtTitle))
            }
            if (templateType != debtInfo.id) {
                repeatPaymentItem?.amount?.let { amount ->
                    viewModel.pamount.set(amount.toDouble().toString())
                }
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            // The form becomes visible only after a successful response has been processed.
            binding.svMain.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sim2iban,
            container,
            false
        )
        // The APIs and serviceId are assigned before init, so init already sees them.
        viewModel.apply {
            api = dorteDorApi
            mainApi = this@CustomServiceFragment.api
            // For a repeated payment, serviceId is taken from that payment before the IBAN-hint
            // check below reads it. Otherwise it takes the fragment's serviceId, -1 by default.
            if (this@CustomServiceFragment.repeatPaymentItem != null) {
                // The repeated payment's serviceId is converted to Int and written to both the
                // view model and this fragment.
                serviceId =
                    this@CustomServiceFragment.repeatPaymentItem!!.serviceId.toInt()
                        .also { this@CustomServiceFragment.serviceId = it }
            } else {
                serviceId = this@CustomServiceFragment.serviceId
            }
            init(this@CustomServiceFragment.serviceData)
        }
        binding.apply {
            viewModel = this@CustomServiceFragment.viewModel

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@CustomServiceFragment.context, RecyclerView.VERTICAL, false)
                isNestedScrollingEnabled = false
                adapter = UiFieldsAdapter(
                    formItems,
                    this@CustomServiceFragment.viewModel.onRecyclerViewItemClickListener
                )
            }
            // This service shows an extra IBAN hint
            if (serviceId == 726) tvIbanInfo.visibility = View.VISIBLE
            hideCommission()
            // Every edit passes the full current text to the view model.
            etAmount.addTextChangedListener {
                this@CustomServiceFragment.viewModel.amountChanged(it.toString())
            }
        }
        viewModel.onError.observe(viewLifecycleOwner){
            // Errors arrive as events, and the snackbar shows only when getContentIfNotHandled
            // returns a message.
            it.getContentIfNotHandled()?.let { msg -> Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).show() }
        }

        viewModel.onErrorWithType.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { type -> exceptionHandler.handleErrorType(requireContext(), type) }
        }
        viewModel.onErrorWithDialog.observe(viewLifecycleOwner) {
            // The event's content is not shown; the dialog always uses the common error text and
            // offers Retry.
            it.getContentIfNotHandled()?.let { showErrorDialog(getString(R.string.common_error), true) }
        }
        viewModel.goToConfirmPage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { data ->
                if (isAllCustomFieldsFilled(context, formItems)) {
                    // The full uiFields list, hidden fields included, is attached before the
                    // display fields and service fields are derived from the data.
                    data.uiFields = uiFields
                    data.dynamicFields = getServiceDisplayFields(context, data)
                    data.fields = getCustomServiceFields(data)
                    startActivityForResult(CustomServiceConfirmVelviViaActivity.createIntent(requireContext(), data, isFavoriteService), GO_TO_CONFIRM_REQUEST_CODE)
                } else {
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }

        // This runs on every emission, with no check for an already handled event.
        viewModel.successCommissionCreate.observe(viewLifecycleOwner){
            Snackbar.make(
                binding.root,
                "Success comission create",
                Snackbar.LENGTH_LONG
            ).show()
        }
        viewModel.onBtnTextChanged.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { text -> binding.btnContinue.text = text }
        }

        viewModel.onCommissionChanged.observe(viewLifecycleOwner) {
            // peekContent reads the value even if the event was already handled, and the
            // commission string is used as the format pattern.
            val commission = getString(R.string.commission).format(it.peekContent())
            binding.tilCommission.text = commission
            binding.btnContinue.text = getString(R.string.button_continue)
        }
        viewModel.onServiceDetailsLoaded.observe(viewLifecycleOwner) {
            // The activity title follows the loaded service details.
            requireActivity().title = it.peekContent().title
        }
        viewModel.onUiFieldSelected.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let { field -> formBottomSheet(field) }
        }

        viewModel.onDebtCheckClick.observe(viewLifecycleOwner) {
            // The form stays locked until resourceDebtByServiceName emits.
            enableForm(false)
        }

        viewModel.resourceServiceById.observe(viewLifecycleOwner){
            // Statuses other than SUCCESS and ERROR are ignored here.
            if (it.status == Status.SUCCESS) {
                handleResponse(it.data)
            } else if (it.status == Status.ERROR) {
                it.exception?.let { e -> exceptionHandler.handle(requireContext(), e) }
            }
        }
        viewModel.resourceDebtByServiceName.observe(viewLifecycleOwner) {
            // The form is unlocked on every emission, whatever its status.
            enableForm(true)
            if (it.status == Status.ERROR) {
                // On failure, analytics records the message with false as the second argument
                // before the exception is handed to the exception handler.
                serviceDorteDorAnalytics.paymentFailure(it.message, false)
                it.exception?.let { e -> exceptionHandler.handle(requireContext(), e) }
            }
        }
        return binding.root
    }

}
