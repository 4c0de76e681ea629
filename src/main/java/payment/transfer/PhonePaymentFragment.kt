package payment.transfer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.velvivia.api.VelviViaApi
import my.beeline.hub.databinding.FragmentSim2simRedesignBinding
import app.click.CancelItemHolder
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import app.click.FieldHolder
import app.display.DisplayItem
import dialog.ListDialogFragment
import velvivia.fields.LambdaFunction
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaActivity
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData as PayFormData
import my.beeline.hub.data.models.beeline_pay.SelectorModel as PaySelectorModel
import my.beeline.hub.utils.Event
import app.screens3.Sim2SimEvent
import bridge.FragmentStateObserver
import callbacks.ActionClickWrapper
import app.dashboard2.ClickListenerAdapter
import fullscreen.FullscreenClickListener
import kotlin.jvm.internal.FunctionAdapter
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import app.network4.TelcoApiService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.velvivia.ui.ResourceObserver
import app.phone.PaymentFormatter
import app.phone.PhonePrefixFilter
import app.lifecycle3.ErrorReporter
import app.screens3.MfsTransfersScreen
import app.screens3.CustomEventAnalytics as StringReplacer
import androidx.core.widget.doAfterTextChanged

class PhonePaymentFragment : Fragment() {
    val viewModel: PhonePaymentViewModel by viewModel()
    private val contractService: VelviViaApi by inject()
    private val limitService: TelcoApiService by inject()
    internal val phoneFormatter: StringReplacer by inject()
    private val paymentController: MfsTransfersScreen by inject()
    private val contactsHelper: ErrorReporter by inject()
    var repeatModel: PaymentRepeatModel? = null
    val contacts: ArrayList<ContactModel> = ArrayList()
    var contactsAdapter: ContactAdapter? = null
    lateinit var binding: FragmentSim2simRedesignBinding
    lateinit var contactPickerLauncher: ActivityResultLauncher<String>

    /**
     * Binding, adapter and services are set up before the view model is loaded, and the observers
     * are attached only after the binding holds the view model, so each LiveData emission finds
     * its views ready.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, 2131558705, container, false)
        this.binding.rvContacts.setLayoutManager(LinearLayoutManager(this.getContext()))
        this.contactsAdapter = ContactAdapter(this.contacts, this.viewModel.contactClickListener)
        this.binding.rvContacts.setAdapter(this.contactsAdapter)
        // The view model gets the injected services and the content resolver here, before reload
        // and loadData run and use them.
        this.viewModel.contractService = this.contractService
        this.viewModel.limitService = this.limitService
        this.viewModel.contentResolver = this.requireContext().getContentResolver()
        // ownPhoneNumber holds the formatted number for display, while senderPhoneNumber keeps the
        // raw stored value.
        this.viewModel.ownPhoneNumber.set(PaymentFormatter.formatRussianPhone(this.viewModel.preferences.phoneNumber))
        this.viewModel.senderPhoneNumber = this.viewModel.preferences.phoneNumber
        this.viewModel.reload()
        this.viewModel.loadData()
        this.viewModel.refreshState()
        this.binding.setViewModel(this.viewModel)
        PaymentFormatter.applyMask(this.binding.etPhone, false)
        val context = getContext()
        if (context != null) {
            // This replaces any filters already on the phone field, so it runs after
            // applyMask.
            this.binding.etPhone.setFilters(arrayOf<InputFilter>(PhonePrefixFilter(context, getPhoneFormatter())))
        }
        val recepient = this.repeatModel?.recepient
        // A repeated payment prefills the recipient; the stored number gets "+7" in front of it,
        // and a null or blank recipient is skipped.
        if (recepient != null && !recepient.isBlank()) {
            this.viewModel.selectContact(ContactModel(phone = String.format("+7%s", this.repeatModel?.recepient)))
        }
        this.updateLabel()
        this.updatePermissionViews()
        this.binding.etAmount.addTextChangedListener(AmountTextWatcher(this))
        this.binding.etPhone.addTextChangedListener(PhoneTextWatcher(this))
        this.binding.blockRequestContacts.btnRequest.setOnClickListener { onRequestContactsClick() }
        this.binding.btnContinue.setOnClickListener(ClickListenerAdapter(1, this))
        this.viewModel.paymentResult.observe(this.getViewLifecycleOwner(), BirthDateLambda(0, this))
        this.viewModel.amountError.observe(this.getViewLifecycleOwner(), FunctionObserver(ActionClickWrapper(9, this)))
        this.viewModel.balance.observe(this.getViewLifecycleOwner(), Observer { showOperatorDialog(it) })
        this.viewModel.limits.observe(this.getViewLifecycleOwner(), FragmentStateObserver(2, this))
        this.viewModel.commissionEvent.observe(this.getViewLifecycleOwner(), Observer { showCommissionTotal(it) })
        this.viewModel.paymentStatus.observe(this.getViewLifecycleOwner(), ChangePasswordViewModel(0, this))
        this.viewModel.resetEvent.observe(this.getViewLifecycleOwner(), Observer { resetPhoneForm(it) })
        this.viewModel.messages.observe(this.getViewLifecycleOwner(), Observer { handleOperatorResult(it) })
        this.binding.etComment.doAfterTextChanged { keepCommentTwoLines() }
        this.binding.etComment.setOnTouchListener(FragmentClickListenerTouch(this))
        this.viewModel.commentStatus.observe(this.getViewLifecycleOwner(), ResourceObserver(3, this))
        this.viewModel.confirmEvent.observe(this.getViewLifecycleOwner(), Observer { openConfirm(it) })
        this.binding.tvFirstComment.setOnClickListener { onAmountChipClicked(it) }
        this.binding.tvSecondComment.setOnClickListener { onAmountChipClicked(it) }
        this.binding.tvThirdComment.setOnClickListener { onAmountChipClicked(it) }
        this.binding.btnInfo.setOnClickListener(FullscreenClickListener(1, this))
        // HTC devices get plain text input for the phone field
        try {
            // The manufacturer check is case-insensitive, and any exception from the check is
            // swallowed so the screen still opens.
            if (Build.MANUFACTURER.equals("HTC", true)) {
                this.binding.etPhone.setInputType(InputType.TYPE_CLASS_TEXT)
            }
        } catch (e: Exception) {
        }
        // The controller is told the screen is shown only once the whole view has been set up.
        this.paymentController.send()
        return this.binding.getRoot()
    }

    fun getViewModel(): PhonePaymentViewModel {
        return this.viewModel
    }

    @JvmName("getPhoneFormatter")
    internal fun getPhoneFormatter(): StringReplacer {
        return this.phoneFormatter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request 1101: 2001 closes the host activity, 2003 reloads, and 2002 reloads
        // and also clears the phone, the amount and the view-model amount.
        if (requestCode == 1101 && resultCode == 2001) {
            this.getActivity()?.finish()
        } else if (requestCode == 1101 && resultCode == 2003) {
            this.viewModel.reload()
        } else if (requestCode == 1101 && resultCode == 2002) {
            this.viewModel.reload()
            this.binding.etPhone.setText("")
            this.binding.etAmount.setText("")
            this.viewModel.amount.set("")
        } else if (requestCode == 1103 && resultCode == 1103 && data != null && data.hasExtra("phoneNumber")) {
            this.viewModel.selectContact(ContactModel(phone = String.format("+7%s", data.getExtras()?.getString("phoneNumber"))))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher is registered in onCreate, because registerForActivityResult
        // must be called before the fragment is started.
        contactPickerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ContactsPermissionCallback(this))
    }

    /**
     * The contact list and the permission prompt are mutually exclusive. Without a context nothing
     * changes, so the last state stays on screen.
     */
    fun updatePermissionViews() {
        val context = this.getContext()
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                this.binding.rvContacts.setVisibility(View.GONE)
                this.binding.blockRequestContacts.layoutPhoneContact.setVisibility(View.VISIBLE)
            } else {
                this.binding.blockRequestContacts.layoutPhoneContact.setVisibility(View.GONE)
                this.binding.rvContacts.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * The three comment chips act as a single-choice group: the clicked chip is selected and the
     * other two are cleared. Its text is copied into the comment field with the cursor at the end.
     */
    fun onAmountChipClicked(view: View?) {
        if (view is TextView) {
            val chip = view as TextView
            chip.setSelected(true)
            val id = chip.getId()
            if (id == 2131363534) {
                this.binding.tvSecondComment.setSelected(false)
                this.binding.tvThirdComment.setSelected(false)
            } else if (id == 2131363578) {
                this.binding.tvFirstComment.setSelected(false)
                this.binding.tvThirdComment.setSelected(false)
            } else if (id == 2131363596) {
                this.binding.tvSecondComment.setSelected(false)
                this.binding.tvFirstComment.setSelected(false)
            }
            this.binding.etComment.setText(chip.text.toString())
            this.binding.etComment.setSelection(chip.text.length)
        }
    }

    fun updateLabel() {
        // The title is the string resource followed by a colon.
        this.binding.tilCommission.setText("${this.getString(2132017428)}:")
    }


    /** The contacts request button: asks for contacts access only when it has not been granted yet. */
    fun onRequestContactsClick() {
        val activity = this.activity
        if (activity != null && ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != 0) {
            PermissionDialogFactory.getPermissionDialog(this.contactPickerLauncher, this.requireActivity(), "android.permission.READ_CONTACTS")
        }
    }

    /** Shows the operator list; contract type 1 gets a reduced list. */
    fun showOperatorDialog(value: Any?) {
        (value as Event<*>).getContentIfNotHandled()?.let {
            val vm = this.viewModel
            val list = arrayListOf<SelectorModel>()
            if (vm.contractType != 1) {
                list.add(SelectorModel("200", "Homenet"))
            }
            list.add(SelectorModel("4", "Activ"))
            list.add(SelectorModel("1", "Kcell"))
            if (vm.contractType != 1) {
                list.add(SelectorModel("120", "Altel"))
            }
            if (vm.contractType != 1) {
                list.add(SelectorModel("3", "Tele2"))
            }
            if (vm.contractType != 1) {
                list.add(SelectorModel("604", "Quickmo"))
            }
            // Only the first entry matching operatorId is marked; no match leaves
            // nothing selected.
            for (i in list) {
                if (i.id == vm.operatorId) {
                    i.isSelected = true
                    break
                }
            }
            val items = arrayListOf<DisplayItem>()
            val dialog = ListDialogFragment.Factory.create(LambdaFunction(25))
            list.forEach {
                // The id string is parsed with toLong, so every operator id must be
                // numeric or this throws NumberFormatException.
                items.add(FieldHolder.FieldModel(it.name, it.id.toLong(),
                        SelectorClickListener(this, it, 0, dialog)))
            }
            // The cancel row is added after all operators, so it appears below them in
            // the list.
            items.add(CancelItemHolder.CancelModel { dialog.dismiss() })
            dialog.setItems(items)
            dialog.show(this.parentFragmentManager, "FieldMenu")
        }
    }

    /** Opens the payment confirmation; its result returns under request code 1101. */
    @Suppress("DEPRECATION")
    fun openConfirm(value: Event<*>) {
        val d = value.getContentIfNotHandled() as ServiceFormData?
        if (d != null) {
            d.serviceName = this.getString(R.string.any_sim)
            if (this.viewModel.commentVisible.get()) {
                d.comment = this.binding.etComment.text.toString().trim()
                // The comment is trimmed first, so input made only of whitespace is not tracked.
                if (!d.comment.isBlank()) {
                    StringReplacer.trackEventWithoutParams(this.phoneFormatter, Sim2SimEvent.COMMENT.id)
                }
            }
            this.startActivityForResult(CustomServiceConfirmVelviViaActivity.createIntent(this.requireContext(), PayFormData(d.status, d.serviceName, d.serviceId, d.amount, d.recepientId, d.recepientDisplay, d.commission, d.totalSum, d.currency, d.message, d.date, d.transactionId, d.comment, d.serviceType, PaySelectorModel(d.operatorModel.id, d.operatorModel.name)), false), 1101)
            this.phoneFormatter.trackEvent(Sim2SimEvent.PAY_CLICK.id, mapOf("operator" to d.operatorModel.name, "value" to d.amount))
        }
    }

    /** The commission total, shown in the commission field as "<label>: <amount> ₸". */
    fun showCommissionTotal(value: Any) {
        val s = (value as Event<*>).getContentIfNotHandled() as String?
        if (s == null) return
        // The result reads "<label>: <amount> ₸"; for example, an amount of 500 becomes
        // "Total: 500 ₸" when the label is "Total".
        val format = String.format("%s: %s \u20b8", this.getString(R.string.item_payment_total_amount), s)
        this.binding.tilCommission.setText(format)
    }

    /** The recipient operator lookup: loading, the found operator, or the operator info dialog. */
    fun handleOperatorResult(t: Any?) {
        val result = t as Resource<OperatorModel?>
        when (result.status) {
            Status.LOADING -> {
                // Loading only tracks the contact selection; flags are reset on success or
                // error.
                StringReplacer.trackEventWithoutParams(this.phoneFormatter, Sim2SimEvent.SELECT_CONTACT.id)
            }

            Status.SUCCESS -> {
                val r = result.data
                with(this.viewModel) {
                    isLoading.set(false)
                    showDetachWarningDialog.set(false)
                    // Operator is accepted only with both id and name; otherwise the
                    // operator info dialog is posted.
                    if (r?.id != null && r.name != null) {
                        operatorId = r.id.toString()
                        _operatorLiveData.postValue(Event(r))
                        val phone = recipientId
                        // The detach warning and the calculation run only when an operator
                        // id and a non-empty phone are both present.
                        if (phone != null && operatorId.isNotEmpty() && phone.isNotEmpty()) {
                            showDetachWarningDialog.set(true)
                            calculateKcell.execute(phone)
                        }
                    } else {
                        _operatorInfoDialogLiveData.postValue(Event(Unit))
                    }
                }
                // Success is tracked even when the operator lacked id or name, with a
                // possibly null name.
                this.phoneFormatter.trackEvent(Sim2SimEvent.MNP_SUCCESS.id, mapOf("operator" to result.data?.name, "value" to null))
            }

            Status.ERROR -> {
                val exception = result.exception
                with(this.viewModel) {
                    isOperatorResolved = false
                    // The error code "ACTIV_OR_KCELL" is the only case where trackEvents
                    // becomes 1; both branches still post the info dialog.
                    if (exception is DorteDorApiException && exception.error?.exceptionCode == "ACTIV_OR_KCELL") {
                        trackEvents = 1
                        _operatorInfoDialogLiveData.postValue(Event(Unit))
                    } else {
                        trackEvents = 0
                        _operatorInfoDialogLiveData.postValue(Event(Unit))
                    }
                    isLoading.set(false)
                    showDetachWarningDialog.set(false)
                }
                // trackEvents was just set above, so this picks the analytics event for
                // the same error.
                if (this.viewModel.trackEvents == 1) {
                    this.phoneFormatter.trackEvent(Sim2SimEvent.MNP_SUCCESS.id, mapOf("operator" to "Kcell", "value" to null))
                } else {
                    StringReplacer.trackEventWithoutParams(this.phoneFormatter, Sim2SimEvent.MNP_ERROR.id)
                }
            }
        }
    }

    /** Shows the phone entry again and reloads with the number cleared. */
    fun resetPhoneForm(any: Any?) {
        val event = any as Event<Any>

        this.binding.actionButton.isEnabled = true
        this.binding.actionButton.visibility = View.VISIBLE
        // The recipient and its operator are cleared (the form hides again); the reload below
        // refreshes the sender's balance.
        this.viewModel.checkRecipient()
        this.binding.titleText.text = this.getString(R.string.msisdn_phone)
        this.binding.phoneContainer.visibility = View.VISIBLE
        this.viewModel.reload()
    }

    /** Keeps the comment at two lines: each change drops the last character while it is longer. */
    fun keepCommentTwoLines() {
        this.binding.run {
            // layout is null until the field is first measured, so no trimming happens before
            // then.
            if (etComment.layout != null) {
                if (etComment.layout.lineCount > 2) {
                    // Removes one last character per change; the delete fires another change,
                    // which repeats this until the text fits in two lines.
                    etComment.text.delete(etComment.text.length - 1, etComment.text.length)
                }
            }
        }
    }

    /**
     * Wraps an ActionClickWrapper as an Observer. Two such observers are equal when they wrap the
     * same delegate, which keeps LiveData observer equality consistent with hashCode.
     */
    class FunctionObserver(val action: ActionClickWrapper) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            action.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> {
            return action
        }

        override fun equals(other: Any?): Boolean {
            var result: Boolean
            if (other is Observer<*> && other is FunctionAdapter) {
                result = this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
            } else {
                result = false
            }
            return result
        }

        override fun hashCode(): Int {
            return this.getFunctionDelegate().hashCode()
        }
    }
}
