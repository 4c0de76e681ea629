/*
 * Drives a phone-to-phone transfer form. The fragment inflates a data-bound layout and gives its
 * APIs and content resolver to Sim2SimRedesignViewModel. It then wires text watchers and click
 * listeners into that view model and observes its LiveData to update views. Phone entry, contact
 * pick or QR result leads to an operator lookup, which enables or blocks the phone and amount
 * fields, and then to a confirm screen started for result. onActivityResult reads that result back
 * to finish the activity, reload the balance or reset the fields.
 */
package my.beeline.hub.ui.sim2sim.redesign

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import my.beeline.hub.R
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.TransferAnalytics
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.databinding.FragmentSim2simRedesignBinding
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.SearchByPhoneAndAnyCharsInputFilter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class Sim2SimRedesignFragment : BaseFragment() {

    /**
     * Both API instances are only handed to the view model in onCreateView; the fragment itself
     * makes no calls on them.
     */
    private val dorteDorApi by inject<DorteDorAPI>()
    private val api by inject<API>()
    private val viewModel by viewModel<Sim2SimRedesignViewModel>()

    /**
     * The adapter receives this same list instance, and the onAllContactsPopulated observer
     * refills it in place, so the fragment and the adapter share it.
     */
    private val contacts = ArrayList<ContactModel>()
    private var contactsAdapter: DorteDorContactsAdapter? = null

    private val sim2SimAnalytics by inject<Sim2SimAnalytics>()
    private val transferAnalytics by inject<TransferAnalytics>()

    private val exceptionHandler by inject<ExceptionHandler>()

    /**
     * Assigned in onCreateView; every method that touches views, including the permission
     * callback, assumes that has already run.
     */
    private lateinit var binding: FragmentSim2simRedesignBinding

    /**
     * Registered in onCreate, because launchers must be registered before the fragment reaches
     * STARTED.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set by the caller before the view is built and read only in onCreateView, where a non-blank
     * recepient prefills the phone field.
     */
    var repeatPaymentItem: PaymentRepeatModel? = null

    /**
     * Shows exactly one of the contacts list and the request-permission block, based on the
     * current READ_CONTACTS state; does nothing while the fragment has no context.
     */
    fun updateContactsVisibility() {
        context?.let {
            val permissionCheckIsGranted =
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_CONTACTS
                )
            if (permissionCheckIsGranted != PackageManager.PERMISSION_GRANTED) {
                binding.rvContacts.visibility = View.GONE
                binding.blockRequestContacts.layoutPhoneContact.visibility = View.VISIBLE
            } else {
                binding.blockRequestContacts.layoutPhoneContact.visibility = View.GONE
                binding.rvContacts.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Only asks for the permission while it is not granted; if it is already granted the click has
     * no effect.
     */
    fun checkPermission() {
        activity?.apply {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) PermissionDialogFactory.getPermissionDialog(
                requestPermissionLauncher,
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The granted flag passed to the callback is ignored; the permission state is read again
        // through updateContactsVisibility.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            updateContactsVisibility()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim2sim_redesign, container, false)

        binding.rvContacts.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Item clicks go straight to the view model's listener, not to the fragment.
        contactsAdapter = DorteDorContactsAdapter(contacts, viewModel.onRecyclerViewItemClickListener)
        binding.rvContacts.adapter = contactsAdapter
        // init() is called only after the API, main API and content resolver setters, so it runs
        // with all three set.
        viewModel.setApi(dorteDorApi)
        viewModel.setMainApi(api)
        viewModel.setContentResolver(requireContext().contentResolver)
        viewModel.init()
        binding.viewModel = viewModel
        EditTextUtils.setPhoneAndNoMask(binding.etPhone)

        context?.let {
            // Assigning filters replaces the whole array, so any filter set earlier on etPhone is
            // dropped.
            binding.etPhone.filters = arrayOf<InputFilter>(SearchByPhoneAndAnyCharsInputFilter(it, sim2SimAnalytics))
        }

        // True only when recepient is non-null and has a non-whitespace character; a null item or
        // a blank recipient skips the prefill.
        if (repeatPaymentItem?.recepient.isNullOrBlank().not()) {
            viewModel.handleQrPhoneNumber(repeatPaymentItem?.recepient)
        }
        initiateCommission()
        updateContactsVisibility()

        binding.etAmount.addTextChangedListener(AmountWatcher(this))

        binding.etPhone.addTextChangedListener(PhoneWatcher(this))

        binding.blockRequestContacts.btnRequest.setOnClickListener { checkPermission() }

        binding.flChooseQr.setOnClickListener { viewModel.onScanQrCodeClick() }

        // Every non-null throwable shows the same generic error toast, whatever its type.
        viewModel.onError.observe(viewLifecycleOwner, Observer { throwable ->
            throwable?.let {
                context?.let {
                    val msg = getString(R.string.error)
                    AlertUtils.showToast(it, msg)
                }
            }
        })

        viewModel.onErrorWithType.observe(viewLifecycleOwner, Observer(::handleOnErrorWithType))

        // ApplyPromocodeFailed shows the promocode error and hides the discount row. Any other
        // action clears the error and shows the row.
        viewModel.dataChanged.observe(viewLifecycleOwner, Observer { action ->
            action?.let {
                if (it is DataChangedAction.ApplyPromocodeFailed) {
                    binding.tilPromocode.error = binding.root.context.getString(R.string.promocode_error)
                } else {
                    binding.tilPromocode.error = null
                }
                binding.tilAmountDiscount.visibility = when (it) {
                    null, is DataChangedAction.ApplyPromocodeFailed -> View.GONE
                    else -> View.VISIBLE
                }
            }
        })

        // Reports analytics first, then opens the confirm screen with the original amount string.
        // Its result comes back under GO_TO_CONFIRM_REQUEST_CODE.
        viewModel.goToConfirmPage.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                sim2SimAnalytics.reportTransferConfirm(data.recipient, data.amount, data.commission)
                val intent = Transfer2ConfActivity.getNewIntent(requireActivity(), data.strAmountOriginal, true)
                startActivityForResult(intent, GO_TO_CONFIRM_REQUEST_CODE)
            }
        })

        // False emissions are ignored; only true opens the operator selection dialog.
        viewModel.showOperatorsDialog.observe(viewLifecycleOwner, Observer {
            if (it) {
                sim2SimAnalytics.reportChooseOperator(binding.etPhone.text.toString())
                val dialog = DorteDorOperatorSelectionDialog()
                dialog.show(requireFragmentManager(), DorteDorOperatorSelectionDialog.TAG)
            }
        })

        viewModel.onPhoneCheckForOperator.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewModel.checkOperatorForBank(binding.etPhone.text.toString())
            }
        })

        // OWN_NETWORK re-enables the phone field. BLOCKED disables it and shows a non-cancelable
        // dialog. ERROR opens the unrecognized-operator dialog, whose cancel clears the phone.
        viewModel.showChooseOperatorBlock.observe(viewLifecycleOwner, Observer {
            when (it) {
                OperatorResponse.OWN_NETWORK -> {
                    binding.etPhone.isEnabled = true
                }
                OperatorResponse.BLOCKED -> {
                    binding.etPhone.isEnabled = false
                    showAlertDialog()
                }
                OperatorResponse.ERROR -> {
                    openDialogErrorWithOperator()
                }
            }
        })

        // An empty commission string leaves the label as initiateCommission set it.
        viewModel.onCommissionChanged.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty())
                binding.tilCommission.slash(getString(R.string.commission), it)
        })

        // Any status other than ERROR, DONE or CANCELED shows the loader and clears the phone
        // error. Example: DONE with response.blocked true disables both fields and shows
        // phone_is_blocked; blocked false re-enables them and clears the error.
        viewModel.resourceGetOperatorByPhone.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.ERROR -> {
                    exceptionHandler.handle(it.e)
                }
                Status.DONE -> {
                    it.data?.let { response ->
                        viewModel.checkCommunicationBank(response, binding.etPhone.text.toString())

                        viewModel.isLoadingTextView.set(false)
                        if (response.blocked) {
                            binding.etAmount.isEnabled = false
                            binding.etPhone.isEnabled = false
                        } else {
                            binding.etAmount.isEnabled = true
                            binding.etPhone.isEnabled = true
                        }

                        if (response.blocked) {
                            binding.tilPhone.error = getString(R.string.phone_is_blocked)
                        } else {
                            binding.tilPhone.error = null
                        }
                    } ?: Unit
                    // Runs even when data is null, so the cursor always ends up after the last
                    // character.
                    binding.etPhone.setSelection(binding.etPhone.length())
                }
                Status.CANCELED -> {
                }
                else -> {
                    viewModel.isLoadingTextView.set(true)
                    binding.tilPhone.error = null
                }
            }
        })

        binding.etComment.addTextChangedListener(CommentWatcher(this))
        // Returning false leaves the touch unconsumed, so the field still takes focus and places
        // the cursor.
        binding.etComment.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                sim2SimAnalytics.reportCommentButtonClick()
            }
            v.performClick()
            false
        }


        viewModel.onAllContactsPopulated.observe(viewLifecycleOwner, Observer {
            // The list the adapter already holds is cleared and refilled with each emission.
            contacts.clear()
            contacts.addAll(it)
            contactsAdapter?.setItems(contacts)
        })

        viewModel.onContactSelected.observe(viewLifecycleOwner, Observer {
            // A null number leaves the phone text unchanged, but the keyboard is still hidden.
            if (it.number != null) binding.etPhone.setText(it.number)
            hideKeyboard()
        })
        binding.tvFirstComment.setOnClickListener { v ->
            handleSelectedComment(v)
        }

        binding.tvSecondComment.setOnClickListener { v ->
            handleSelectedComment(v)
        }

        binding.tvThirdComment.setOnClickListener { v ->
            handleSelectedComment(v)
        }

        binding.btnBalance.setOnClickListener { viewModel.loadBalance() }
        // Any exception from this check is swallowed, and the default input type is kept.
        try{
            // HTC devices get a plain text input type for the phone field
            if (Build.MANUFACTURER.equals("HTC", true)) {
                binding.etPhone.inputType = InputType.TYPE_CLASS_TEXT
            }
        }catch (ignored : Exception){}
        transferAnalytics.reportCurrentScreen()
        return binding.root
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; its OK handler is empty.
     */
    private fun showAlertDialog() {
        AlertBuilder
            .create(getString(R.string.phone_is_blocked), R.layout.information_red)
            .setPositiveButton(getString(R.string.OK)) {}
            .setCancelable(false)
            .show(parentFragmentManager, "blockDialog")
    }

    /**
     * The cancel button clears the phone error and text and hides the keyboard.
     */
    private fun openDialogErrorWithOperator() {
        createAlertDialog()
            .createUnrecognized()
            .setNegativeButton(DialogInterface.BUTTON_NEGATIVE, R.string.cancel, View.OnClickListener {
                binding.tilPhone.error = null
                binding.etPhone.setText("")
                hideKeyboard()
            })
            .setCancelable(false)
            .show(parentFragmentManager, "dialogError")
    }

    /**
     * Request codes 1101–1103 tag started screens; codes 2001–2003 are compared against resultCode
     * in onActivityResult. PHONE_NUMBER is the intent extra key read from the QR result.
     */
    companion object {
        const val PHONE_NUMBER = "phoneNumber"
        const val GO_TO_CONFIRM_REQUEST_CODE = 1101
        const val GO_TO_STATUS_REQUEST_CODE = 1102
        const val SCAN_QR_PHONE_REQUEST_CODE = 1103
        const val CLOSE_CURRENT_ACTIVITY_RESULT_CODE = 2001
        const val RESET_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2002
        const val RESTORE_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2003
    }

    /**
     * Keeps single selection among the three preset comment views and copies the tapped text into
     * etComment, with the cursor at its end. Example: tapping the second view deselects the first
     * and third. Views that are not TextViews are ignored.
     */
    fun handleSelectedComment(v: View) {
        if (v is TextView) {
            v.isSelected = true
            when (v.id) {
                R.id.tv_first_comment -> {
                    binding.tvSecondComment.isSelected = false
                    binding.tvThirdComment.isSelected = false
                }
                R.id.tv_second_comment -> {
                    binding.tvFirstComment.isSelected = false
                    binding.tvThirdComment.isSelected = false
                }
                R.id.tv_third_comment -> {
                    binding.tvSecondComment.isSelected = false
                    binding.tvFirstComment.isSelected = false
                }
            }
            binding.etComment.setText(v.text.toString())
            binding.etComment.setSelection(v.text.length)
        }
    }

    /**
     * The error is read through content.once; TransferErrors get a dialog, and any other error
     * goes to exceptionHandler.
     */
    private fun handleOnErrorWithType(error: OnErrorWrapper) {
        error.content.once { e ->
            when (e) {
                is TransferErrors -> {
                    showDialog(e)
                }
                else -> exceptionHandler.handle(e)
            }
        }
    }

    /**
     * Non-cancelable; pressing OK resets the form through setEditTextValues.
     */
    private fun showDialog(e: TransferErrors) {
        createAlertDialog()
            .setTitle(e.errorTitle)
            .setMessage(e.errorText.content)
            .setPositiveButton(R.string.ok, setEditTextValues())
            .setCancelable(false)
            .show(parentFragmentManager, "errorTransfer")
    }

    /**
     * The listener clears the phone, amount and comment text and re-enables both input fields. The
     * return type is nullable, but a listener is always returned.
     */
    private fun setEditTextValues(): View.OnClickListener? {
        return View.OnClickListener {
            binding.etPhone.setText("")
            binding.etAmount.setText("")
            binding.etComment.setText("")
            hideOTP()
        }
    }

    /**
     * The shared builder for the error dialogs; requireContext throws if the fragment is detached.
     */
    private fun createAlertDialog(): AlertUtils.Companion.Builder {
        return AlertUtils.Companion.getBuilder(requireContext(), true)
    }

    /**
     * Builds the commission label with a trailing colon from the string resource. A non-empty
     * onCommissionChanged value later replaces it.
     */
    fun initiateCommission() {
        binding.tilCommission.text = String.format("%s:", getString(R.string.commission))
    }

    /**
     * Only re-enables the phone and amount fields; their text is left as is.
     */
    fun hideOTP() {
        binding.etPhone.isEnabled = true
        binding.etAmount.isEnabled = true
    }

    /**
     * Pairs of request and result codes not listed here are ignored. Example: confirm returning
     * RESET reloads the balance, empties phone and amount, and sets ptotal to "". The QR branch
     * needs both codes equal to SCAN_QR_PHONE_REQUEST_CODE and a PHONE_NUMBER extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == GO_TO_CONFIRM_REQUEST_CODE && resultCode == CLOSE_CURRENT_ACTIVITY_RESULT_CODE -> activity?.finish()
            requestCode == GO_TO_CONFIRM_REQUEST_CODE && resultCode == RESTORE_ALL_VIEWS_ACTIVITY_RESULT_CODE -> viewModel.loadBalance()
            requestCode == GO_TO_CONFIRM_REQUEST_CODE && resultCode == RESET_ALL_VIEWS_ACTIVITY_RESULT_CODE -> {
                viewModel.loadBalance()
                binding.etPhone.setText("")
                binding.etAmount.setText("")
                viewModel.ptotal.set("")
            }
            requestCode == SCAN_QR_PHONE_REQUEST_CODE && resultCode == SCAN_QR_PHONE_REQUEST_CODE && data?.hasExtra(PHONE_NUMBER) == true -> viewModel.handleQrPhoneNumber(data.extras?.getString(PHONE_NUMBER))
        }
    }
}
