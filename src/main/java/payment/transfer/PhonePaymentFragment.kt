/*
 * A fragment for sending a payment to a phone number: it binds its layout to
 * Sim2SimRedesignViewModel, feeds it text edits, contact picks and operator choices, and reacts to
 * its LiveData. onCreate registers the contacts permission launcher first; onCreateView then
 * builds the binding, hands the view model its services and content resolver, calls init, and
 * attaches watchers, click handlers and observers. Most observers unwrap an Event with
 * getContentIfNotHandled and act only when it returns content. The goToConfirmPage event starts
 * the confirmation activity, and onActivityResult maps its result to closing the screen, reloading
 * the balance or clearing the form.
 */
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
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.network.API
import my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel
import my.beeline.hub.ui.common.base.ExceptionHandler
import app.selection.BaseSelectionCallback
import android.widget.Toast
import my.beeline.hub.databinding.FragmentSim2simRedesignBinding
import app.click.CancelItemHolder
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.beeline_pay.service.OperatorModel
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import app.click.FieldHolder
import app.display.DisplayItem
import dialog.ListDialogFragment
import velvivia.fields.LambdaFunction
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaActivity
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.analytics.Sim2SimMetricEnums as Sim2SimEvent
import kotlin.jvm.internal.FunctionAdapter
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.models.beeline_pay.ContactModel as PayContactModel
import my.beeline.hub.data.models.beeline_pay.SelectorModel as PaySelectorModel
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.PaymentFormatter
import app.phone.PhonePrefixFilter
import app.screens3.MfsTransfersScreen
import app.screens3.CustomEventAnalytics
import androidx.core.widget.doAfterTextChanged

class PhonePaymentFragment : Fragment() {
    /**
     * Public so AmountTextWatcher and PhoneTextWatcher pass their edits to this same view model
     * instance.
     */
    val viewModel: Sim2SimRedesignViewModel by viewModel()
    /**
     * contractService and limitService are only handed to the view model in onCreateView; the
     * fragment never calls them itself.
     */
    private val contractService: DorteDorAPI by inject()
    private val limitService: API by inject()
    internal val analytics: CustomEventAnalytics by inject()
    private val paymentController: MfsTransfersScreen by inject()
    /**
     * Used only for typed errors posted through onErrorWithType.
     */
    private val contactsHelper: ExceptionHandler by inject()
    /**
     * Read once in onCreateView: a non-blank recepient goes to handleQrPhoneNumber, while a null
     * model or blank text leaves the phone field untouched.
     */
    var repeatModel: PaymentRepeatModel? = null
    /**
     * Owned here and passed to ContactAdapter; the contacts observer clears and refills this same
     * list rather than replacing it, so the adapter keeps seeing its contents.
     */
    val contacts: ArrayList<ContactModel> = ArrayList()
    var contactsAdapter: ContactAdapter? = null
    /**
     * Set in onCreateView; the text watchers, the image target and most handlers read it, so none
     * of them may run before the view exists.
     */
    lateinit var binding: FragmentSim2simRedesignBinding
    lateinit var contactPickerLauncher: ActivityResultLauncher<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim2sim_redesign, container, false)
        this.binding.rvContacts.setLayoutManager(LinearLayoutManager(this.getContext()))
        // A tapped row is cast to this screen's ContactModel and copied field by field into the
        // beeline_pay ContactModel the view model takes.
        this.contactsAdapter = ContactAdapter(this.contacts, object : BaseSelectionCallback() {
            override fun onItemSelected(item: Any) {
                val c = item as ContactModel
                viewModel.checkSelectedContact(PayContactModel(c.name, c.phone, c.imageUrl, c.phoneDigits))
            }
        })
        this.binding.rvContacts.setAdapter(this.contactsAdapter)
        // The view model gets the injected services and the content resolver here, before init
        // runs and uses them.
        this.viewModel.api = this.contractService
        this.viewModel.mainApi = this.limitService
        this.viewModel.contentResolver = this.requireContext().getContentResolver()
        this.viewModel.init()
        this.binding.setViewModel(this.viewModel)
        PaymentFormatter.applyMask(this.binding.etPhone, false)
        val context = getContext()
        if (context != null) {
            // This replaces any filters already on the phone field, so it runs after
            // applyMask.
            this.binding.etPhone.setFilters(arrayOf<InputFilter>(PhonePrefixFilter(context, getAnalytics())))
        }
        val recepient = this.repeatModel?.recepient
        if (recepient != null && !recepient.isBlank()) {
            this.viewModel.handleQrPhoneNumber(this.repeatModel?.recepient)
        }
        // Both run before the watchers are attached, so the commission label and the contacts
        // block are set even if nothing is typed.
        this.updateLabel()
        this.updatePermissionViews()
        this.binding.etAmount.addTextChangedListener(AmountTextWatcher(this))
        this.binding.etPhone.addTextChangedListener(PhoneTextWatcher(this))
        this.binding.blockRequestContacts.btnRequest.setOnClickListener { onRequestContactsClick() }
        // Continue only notifies the view model; the confirmation opens later, when
        // goToConfirmPage posts form data.
        this.binding.btnContinue.setOnClickListener { viewModel.onContinueClick() }
        this.viewModel.onError.observe(this.getViewLifecycleOwner(), Observer { it.getContentIfNotHandled()?.let { m -> Toast.makeText(context, m, Toast.LENGTH_LONG).show() } })
        // FunctionObserver takes Any?, so the value is cast to Event and its content to ErrorType
        // before contactsHelper handles it with the current context.
        this.viewModel.onErrorWithType.observe(this.getViewLifecycleOwner(), FunctionObserver { (it as Event<*>).getContentIfNotHandled()?.let { t -> contactsHelper.handleErrorType(requireContext(), t as ErrorType) } })
        this.viewModel.showOperatorsDialog.observe(this.getViewLifecycleOwner(), Observer { showOperatorDialog(it) })
        this.viewModel.onCommissionChanged.observe(this.getViewLifecycleOwner(), Observer { showCommissionTotal(it) })
        // New contacts are converted to this screen's ContactModel, refill the list in place and
        // are filtered by the trimmed phone text, so the visible rows match what is already typed.
        this.viewModel.onAllContactsPopulated.observe(this.getViewLifecycleOwner(), Observer { e -> e.getContentIfNotHandled()?.let { l -> contacts.clear(); contacts.addAll(l.map { ContactModel(it.name, it.phone, it.imageUrl, it.phoneDigits) }); contactsAdapter?.ContactFilter()?.filter(binding.etPhone.text.toString().trim()) } })
        // Writing the phone into etPhone triggers PhoneTextWatcher, which decides from the digits
        // whether the number is complete.
        this.viewModel.onContactSelected.observe(this.getViewLifecycleOwner(), Observer { e -> e.getContentIfNotHandled()?.let { binding.etPhone.setText(it.phone) } })
        // This Resource is not wrapped in an Event, so the observer reacts to every value it
        // receives, including the last one again when a new view starts observing.
        this.viewModel.resourceGetOperatorByPhone.observe(this.getViewLifecycleOwner(), Observer { handleOperatorResult(it) })
        // A found operator is taken as a picked one (its name, limits and comment field); none found
        // empties the block, which then asks for one (its hint) and opens the list on a tap.
        this.viewModel.onPhoneCheckForOperator.observe(this.getViewLifecycleOwner(), Observer { e -> e.getContentIfNotHandled()?.let { viewModel.onOperatorClick(PaySelectorModel(it.id.toString(), it.name.toString())) } })
        // The event's content is ignored; it only empties chosenOperatorName.
        this.viewModel.showChooseOperatorBlock.observe(this.getViewLifecycleOwner(), Observer { e -> e.getContentIfNotHandled()?.let { viewModel.chosenOperatorName.set("") } })
        // Runs after every comment edit, including the chip text written by onAmountChipClicked.
        this.binding.etComment.doAfterTextChanged { keepCommentTwoLines() }
        this.viewModel.goToConfirmPage.observe(this.getViewLifecycleOwner(), Observer { openConfirm(it) })
        this.binding.tvFirstComment.setOnClickListener { onAmountChipClicked(it) }
        this.binding.tvSecondComment.setOnClickListener { onAmountChipClicked(it) }
        this.binding.tvThirdComment.setOnClickListener { onAmountChipClicked(it) }
        this.binding.btnInfo.setOnClickListener { onRefreshBalanceClick() }
        // btnBalance reloads the balance without the REFRESH_BALANCE event that btnInfo sends
        // through onRefreshBalanceClick.
        this.binding.btnBalance.setOnClickListener { viewModel.loadBalance() }
        // HTC devices get plain text input for the phone field
        try {
            // The match ignores letter case; any exception here is swallowed so the view is still
            // returned.
            if (Build.MANUFACTURER.equals("HTC", true)) {
                this.binding.etPhone.setInputType(InputType.TYPE_CLASS_TEXT)
            }
        } catch (e: Exception) {
        }
        this.paymentController.send()
        return this.binding.getRoot()
    }

    /** The balance refresh button: reloads the balance, then reports the refresh. */
    fun onRefreshBalanceClick() {
        this.viewModel.loadBalance()
        CustomEventAnalytics.trackEventWithoutParams(this.analytics, Sim2SimEvent.REFRESH_BALANCE.id)
    }

    @JvmName("getAnalytics")
    internal fun getAnalytics(): CustomEventAnalytics {
        return this.analytics
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 1101, result 2001 finishes the host activity, 2003 only reloads the balance,
        // and 2002 reloads it and also clears the phone, the amount and pamount. Any other request
        // or result pair is ignored after the super call.
        if (requestCode == 1101 && resultCode == 2001) {
            this.getActivity()?.finish()
        } else if (requestCode == 1101 && resultCode == 2003) {
            this.viewModel.loadBalance()
        } else if (requestCode == 1101 && resultCode == 2002) {
            this.viewModel.loadBalance()
            this.binding.etPhone.setText("")
            this.binding.etAmount.setText("")
            this.viewModel.pamount.set("")
        } else if (requestCode == 1103 && resultCode == 1103 && data != null && data.hasExtra("phoneNumber")) {
            this.viewModel.handleQrPhoneNumber(data.getExtras()?.getString("phoneNumber"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here because registerForActivityResult must be called before the fragment is
        // started; the launcher requests a permission, and ContactsPermissionCallback receives the
        // grant result.
        contactPickerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ContactsPermissionCallback(this))
    }

    fun updatePermissionViews() {
        val context = this.getContext()
        // Without a context nothing changes. Without READ_CONTACTS, the contact list is hidden and
        // the request block shown; once granted, the reverse.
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

    fun onAmountChipClicked(view: View?) {
        // Non-TextView views are ignored. The tapped chip is selected first, then the branch for
        // its id deselects the other two; an id matching none of the three constants deselects
        // nothing.
        if (view is TextView) {
            val chip = view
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
            // The chip text becomes the comment, and the cursor moves to its end; for a
            // 6-character chip that is index 6. This edit also runs keepCommentTwoLines.
            this.binding.etComment.setText(chip.text.toString())
            this.binding.etComment.setSelection(chip.text.length)
        }
    }

    fun updateLabel() {
        // Gives only the label and a colon, with no amount. The amount watcher and an incomplete
        // phone number call this on each edit, so the amount disappears until showCommissionTotal
        // writes it again.
        this.binding.tilCommission.setText("${this.getString(R.string.commission)}:")
    }


    /** The contacts request button: asks for contacts access only when it has not been granted yet. */
    fun onRequestContactsClick() {
        val activity = this.activity
        if (activity != null && ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            // The dialog receives contactPickerLauncher, the launcher registered in onCreate with
            // ContactsPermissionCallback.
            PermissionDialogFactory.getPermissionDialog(this.contactPickerLauncher, this.requireActivity(), "android.permission.READ_CONTACTS")
        }
    }

    /** Shows the operator list; contract type 1 gets a reduced list. */
    fun showOperatorDialog(value: Any?) {
        (value as Event<*>).getContentIfNotHandled()?.let {
            val vm = this.viewModel
            val list = arrayListOf<SelectorModel>()
            // With operatorType 1 the list holds only Activ and Kcell; any other value gives six
            // entries in the order Homenet, Activ, Kcell, Altel, Tele2, Quickmo.
            if (vm.operatorType != 1) {
                list.add(SelectorModel("200", "Homenet"))
            }
            list.add(SelectorModel("4", "Activ"))
            list.add(SelectorModel("1", "Kcell"))
            if (vm.operatorType != 1) {
                list.add(SelectorModel("120", "Altel"))
            }
            if (vm.operatorType != 1) {
                list.add(SelectorModel("3", "Tele2"))
            }
            if (vm.operatorType != 1) {
                list.add(SelectorModel("604", "Quickmo"))
            }
            // Only the first entry matching operatorId is marked; no match leaves
            // nothing selected.
            for (i in list) {
                if (i.id == vm.choosenOperator) {
                    i.isSelected = true
                    break
                }
            }
            val items = arrayListOf<DisplayItem>()
            // One dialog is created before the rows, so each row's SelectorClickListener and the
            // cancel row dismiss that same instance.
            val dialog = ListDialogFragment.Factory.create(LambdaFunction(25))
            list.forEach {
                // Each row shows the operator name and carries its id as a Long, so "604" becomes
                // 604.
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
        // A null payload skips the whole method: no activity starts and no analytics event is
        // sent.
        val d = value.getContentIfNotHandled() as ServiceFormData?
        if (d != null) {
            d.serviceName = this.getString(R.string.any_sim)
            // The comment is copied only while the comment field is shown; it is trimmed first,
            // and COMMENT is tracked only for non-blank text.
            if (this.viewModel.showCommentField.get()) {
                d.comment = this.binding.etComment.text.toString().trim()
                if (!d.comment.isBlank()) {
                    CustomEventAnalytics.trackEventWithoutParams(this.analytics, Sim2SimEvent.COMMENT.id)
                }
            }
            this.startActivityForResult(ServiceConfirmVelviViaActivity.createIntent(this.requireContext(), d, "sim2sim_service", false), 1101)
            // PAY_CLICK is tracked after the activity starts, with the operator name and amount
            // taken from the same form data.
            this.analytics.trackEvent(Sim2SimEvent.PAY_CLICK.id, mapOf("operator" to d.operatorModel.name, "value" to d.amount))
        }
    }

    /** The commission, shown in the commission field as "<label>: <amount> ₸". */
    fun showCommissionTotal(value: Any) {
        // Null content returns early and leaves whatever text the field had.
        val s = (value as Event<*>).getContentIfNotHandled() as String?
        if (s == null) return
        // The result reads "<label>: <amount> ₸"; for example, a commission of 7.0 becomes
        // "Commission: 7.0 ₸", under the label updateLabel gives the field.
        val format = String.format("%s: %s \u20b8", this.getString(R.string.commission), s)
        this.binding.tilCommission.setText(format)
    }

    /** The recipient operator lookup: loading, the found operator, or the operator info dialog. */
    fun handleOperatorResult(t: Any?) {
        // The cast is unchecked, and data may be null even on SUCCESS; the analytics call then
        // gets a null operator name.
        val result = t as Resource<OperatorModel?>
        when (result.status) {
            Status.LOADING -> {
                // LOADING only tracks SELECT_CONTACT; nothing on screen changes here.
                CustomEventAnalytics.trackEventWithoutParams(this.analytics, Sim2SimEvent.SELECT_CONTACT.id)
            }

            Status.SUCCESS -> {
                // The built view model keeps the operator (or posts the choose-operator block)
                // and asks for the commission again when an amount is already entered.
                this.viewModel.handleOperatorData(result.data)
                this.analytics.trackEvent(Sim2SimEvent.MNP_SUCCESS.id, mapOf("operator" to result.data?.name, "value" to null))
            }

            Status.ERROR -> {
                // The error code "ACTIV_OR_KCELL" is the only case where operatorType becomes 1;
                // both branches show the choose-operator block.
                this.viewModel.handleOperatorError(result.exception)
                // operatorType was just set above, so this picks the analytics event for
                // the same error.
                if (this.viewModel.operatorType == 1) {
                    // In that case MNP_SUCCESS is tracked with the fixed operator name Kcell;
                    // every other error tracks MNP_ERROR.
                    this.analytics.trackEvent(Sim2SimEvent.MNP_SUCCESS.id, mapOf("operator" to "Kcell", "value" to null))
                } else {
                    CustomEventAnalytics.trackEventWithoutParams(this.analytics, Sim2SimEvent.MNP_ERROR.id)
                }
            }
        }
    }

    /** Shows the phone entry again and reloads with the number cleared. */
    fun resetPhoneForm(any: Any?) {
        val event = any as Event<Any>

        // The action button is enabled and shown, the title is reset and the phone container is
        // shown again, so the phone entry is usable whatever hid it.
        this.binding.actionButton.isEnabled = true
        this.binding.actionButton.visibility = View.VISIBLE
        // The recipient and its operator are cleared (the form hides again); the reload below
        // refreshes the sender's balance.
        this.viewModel.recepientId = ""
        this.viewModel.choosenOperator = ""
        this.viewModel.clearDisplayName()
        this.binding.titleText.text = this.getString(R.string.msisdn_phone)
        this.binding.phoneContainer.visibility = View.VISIBLE
        this.viewModel.loadBalance()
    }

    /** Keeps the comment at two lines: each change drops the last character while it is longer. */
    fun keepCommentTwoLines() {
        this.binding.run {
            // layout is null before the field is first laid out, and then nothing is trimmed. Each
            // call removes one character, and that deletion is itself an edit that triggers this
            // method again through doAfterTextChanged.
            if (etComment.layout != null) {
                if (etComment.layout.lineCount > 2) {
                    etComment.text.delete(etComment.text.length - 1, etComment.text.length)
                }
            }
        }
    }

    /**
     * Wraps a function as an Observer. Two such observers are equal when they wrap the
     * same delegate, which keeps LiveData observer equality consistent with hashCode.
     */
    class FunctionObserver(val action: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            action.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> {
            return action
        }

        override fun equals(other: Any?): Boolean {
            var result: Boolean
            // Any Observer that is also a FunctionAdapter can compare equal, not only
            // FunctionObserver instances.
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
