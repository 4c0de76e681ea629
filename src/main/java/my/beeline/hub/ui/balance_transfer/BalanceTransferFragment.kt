/*
 * Lets the user send an amount, picked on a circular seek bar, to another phone number typed in or
 * chosen from the device contacts. Each edit of the phone field either filters the contact list
 * or, once the text is exactly eleven digits plus phone punctuation, asks BalanceTransferViewModel
 * to check the number; a successful check reveals the amount block and footer. The transfer button
 * only asks the view model to check the receiver, and only a true answer sends the seek bar's
 * progress to onTransferClicked. ContactViewModel loads contacts when READ_CONTACTS is granted and
 * feeds the list and picked numbers back into the adapter and the phone field. A nonempty "sent"
 * text resets the whole form for a new transfer.
 */
package my.beeline.hub.ui.balance_transfer

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentTraficTransferBinding
import my.beeline.hub.network.ApiException
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.ui.sim2sim.redesign.DorteDorContactsAdapter
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.SearchByPhoneAndAnyCharsInputFilter
import my.beeline.hub.utils.unmaskPhone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceTransferFragment : BaseFragment(), CircularSeekBar.OnCircularSeekBarChangeListener {

    /**
     * Set in onCreateView; the TextWatcher, every observer and the permission callbacks read it,
     * so none of them may run before the view is created.
     */
    private lateinit var binding: FragmentTraficTransferBinding
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started; checkPermission hands it to PermissionDialogFactory.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * onRequestPermissionsResult acts only when the result carries this request code.
     */
    private val permissionRequestCode = 120
    /**
     * Built in onCreateView over the contacts list; callers go through safe calls because it
     * starts out null.
     */
    private var contactsAdapter: DorteDorContactsAdapter? = null

    private val analytics: AnalyticsReporter by inject()
    private val exceptionHandler: ExceptionHandler by inject()
    private val transferViewModel: BalanceTransferViewModel by viewModel()
    private val contactViewModel: ContactViewModel by viewModel()

    /**
     * Length a typed number must reach to be checked, e.g. "+1 (234) 567-89-01" strips to
     * 12345678901, which is 11 digits.
     */
    private val phoneDigitCount = 11
    /**
     * Only the starting list given to the adapter; later contact data reaches the adapter through
     * updateData.
     */
    private val contacts = arrayListOf<ContactModel>()

    // true while the input is used to filter contacts rather than as a complete phone number
    private var phoneFilterState = false

    /**
     * Every edit of etPhone, whether typed, set by a picked contact or cleared after a transfer,
     * passes through afterTextChanged.
     */
    private val onTextChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            with(binding) {
                // Clears a server message left by an earlier failed number check as soon as the
                // text changes.
                tilPhone.error = ""

                s?.let { text ->
                    val searchPhoneText = s.toString().replace("[-+( )]".toRegex(), "")
                    val phoneOnly = s.toString().replace("[\\D]".toRegex(), "")

                    // a complete number was typed: check it instead of showing the contact list
                    if (phoneOnly.length == phoneDigitCount && searchPhoneText.length == phoneDigitCount) {
                        rvContacts.visibility = View.GONE
                        blockRequestContacts.root.visibility = View.GONE
                        phoneFilterState = false
                        // The list is still filtered while hidden, so it matches the text if it is
                        // shown again.
                        contactsAdapter?.filter?.filter(text.toString().trim())
                        transferViewModel.checkNumber(binding.etPhone.text.toString().unmaskPhone() ?: "")
                    } else {
                        contactsAdapter?.filter?.filter(text.toString().trim())
                        phoneFilterState = true
                        // The amount block and footer stay hidden until a later number check
                        // succeeds and shows them again.
                        mainBlock.visibility = View.GONE
                        llFooter.visibility = View.GONE
                        updateContactsVisibility()
                    }
                }
            }
        }
    }

    /**
     * Returns null and changes nothing when the fragment has no context; otherwise shows either
     * the contact list or the access request block, never both.
     */
    private fun updateContactsVisibility() = context?.run {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.rvContacts.visibility = View.GONE
            binding.blockRequestContacts.root.visibility = View.VISIBLE
        } else {
            binding.blockRequestContacts.root.visibility = View.GONE
            binding.rvContacts.visibility = View.VISIBLE
        }
    }

    /**
     * Run when updateEmptyView fires: it freezes the screen, labels the button with the action
     * format filled with "0", disables both the button and the phone field, and greys the header.
     */
    private fun showEmptyGbError() = with(binding) {
        layoutError.visibility = View.VISIBLE
        rvContacts.visibility = View.GONE
        blockRequestContacts.root.visibility = View.GONE
        errorTitle.text = localizationManager.getString("balance_transfer_error_empty_title")
        errorBody.text = localizationManager.getString("balance_transfer_error_empty_subtitle")
        llFooter.visibility = View.VISIBLE
        btnTransfer.text = String.format(localizationManager.getString("balance_transfer_action_format"), "0")
        llRemainder.visibility = View.GONE
        btnTransfer.isEnabled = false
        etPhone.isEnabled = false
        header.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_whisper))
    }

    /**
     * Shown when the receiver check answers anything but true; the button's listener is replaced
     * with back navigation, and nothing on this screen sets the checkReceiver listener again
     * afterwards.
     */
    private fun showIncorrectPricePlanError() = with(binding) {
        layoutError.visibility = View.VISIBLE
        rvContacts.visibility = View.GONE
        blockRequestContacts.root.visibility = View.GONE
        errorTitle.text = localizationManager.getString("balance_transfer_error_incorrect_priceplan_title")
        errorBody.text = localizationManager.getString("balance_transfer_error_incorrect_priceplan_subtitle")
        llFooter.visibility = View.VISIBLE
        btnTransfer.text = localizationManager.getString("balance_transfer_error_incorrect_priceplan_action")
        btnTransfer.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        etPhone.isEnabled = false
        llRemainder.visibility = View.GONE
        header.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_whisper))
    }

    /**
     * Updates the view model before moving the bar; after a completed transfer it is called with 0
     * to reset the amount.
     */
    private fun updateSeekBarSteps(step: Int) {
        transferViewModel.updateCurrent(step)
        binding.circularSeekBar.progress = step
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported once per fragment creation, not on each view recreation.
        analytics.reportEvent(Event("data_transfer_open"))

        // On grant the list is shown and contacts are loaded; on denial nothing changes, so the
        // access request block stays visible.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                binding.rvContacts.visibility = View.VISIBLE
                binding.blockRequestContacts.root.visibility = View.GONE
                contactViewModel.populateAllContacts()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(inflater) {
        // Order matters below: both view models are initialised and the adapter built before any
        // observer or the text listener is attached.
        binding = FragmentTraficTransferBinding.inflate(this, container, false)
        transferViewModel.init()
        contactViewModel.apply {
            setContentResolver(requireContext().contentResolver)
            init()
        }

        contactsAdapter = DorteDorContactsAdapter(
            contacts,
            object : RecyclerItemClickCallback() {
                // Only ContactModel items are forwarded; the view model answers through
                // onContactSelected, which fills the phone field and so runs the TextWatcher.
                override fun onItemClick(any: Any) {
                    if (any is ContactModel)
                        contactViewModel.checkSelectedContact(any)
                }
            }
        )
        binding.apply {
            tvTitle.text = localizationManager.getString("available_to_transfer")
            tilPhone.hint = localizationManager.getString("balance_transfer_to_name_or_phone_number")
            tvRemainderLabel.text = localizationManager.getString("balance_transfer_remainder")
            blockRequestContacts.tvRequestContactAccess.text =
                localizationManager.getString("request_contact_access")
            blockRequestContacts.btnRequest.text = localizationManager.getString("allow_access")
            blockRequestContacts.btnRequest.setOnClickListener {
                checkPermission()
            }
            rvContacts.adapter = contactsAdapter
            EditTextUtils.setPhoneAndNoMask(etPhone)
            // Assigning the array replaces every filter already on etPhone; the filter is only
            // installed when a context is present.
            context?.let { context ->
                etPhone.filters =
                    arrayOf<InputFilter>(SearchByPhoneAndAnyCharsInputFilter(context))
            }
            etPhone.addTextChangedListener(onTextChangedListener)
            tilPhone.isErrorEnabled = true
            // Sets the starting state of the contact area from the current permission before any
            // text is typed.
            updateContactsVisibility()

            circularSeekBar.apply {
                setOnSeekBarChangeListener(this@BalanceTransferFragment)
                // The seek bar's maximum follows the available amount from the view model,
                // converted to a float.
                transferViewModel.updateAvailableToTransfer.observe(
                    viewLifecycleOwner,
                    Observer { available ->
                        max = available.toFloat()
                    }
                )
                transferViewModel.checkNumberResource.observe(
                    viewLifecycleOwner,
                    Observer { resource ->
                        when (resource.status) {
                            Status.LOADING -> {
                                flProgress.visibility = View.VISIBLE
                            }

                            // Reveals the amount block and footer that the TextWatcher hid while
                            // the text was partial.
                            Status.SUCCESS -> {
                                analytics.reportEvent(Event("data_transfer_phone_number"))
                                flProgress.visibility = View.GONE
                                mainBlock.visibility = View.VISIBLE
                                llFooter.visibility = View.VISIBLE
                            }

                            Status.ERROR -> {
                                flProgress.visibility = View.GONE
                                val exception = resource.exception
                                // Server errors appear under the phone field as the response
                                // message; any other failure goes to the shared ExceptionHandler.
                                if (exception is ApiException) {
                                    tilPhone.error = exception.responseError?.message ?: ""
                                } else {
                                    exceptionHandler.handleErrorResource(
                                        resource,
                                        requireContext()
                                    )
                                }
                            }
                        }
                    }
                )
                transferViewModel.updateSeekbarMaxField.observe(
                    viewLifecycleOwner,
                    Observer { text ->
                        // The text is written to the max label only.
                        tvMax.text = text
                    }
                )
                transferViewModel.updateEmptyView.observe(
                    viewLifecycleOwner,
                    Observer { showEmptyGbError() })
                transferViewModel.updateRemainderText.observe(
                    viewLifecycleOwner,
                    Observer { tvRemainderValue.text = it })
                contactViewModel.onAllContactsPopulated.observe(
                    viewLifecycleOwner,
                    Observer { it ->
                        contactsAdapter?.apply {
                            // New data replaces the adapter contents, then the current text is
                            // applied again so the fresh list is filtered like the old one.
                            updateData(it)
                            filter.filter(etPhone.text.toString())
                        }
                        updateContactsVisibility()
                        llAddToBookListContainer.visibility = View.GONE
                    }
                )
                transferViewModel.updateCurrentStepText.observe(
                    viewLifecycleOwner,
                    Observer {
                        tvCurrent.text = it
                        // The button follows whether the current-amount text is empty;
                        // onProgressChanged also sets it, and whichever runs last decides.
                        btnTransfer.isEnabled = it.isNotEmpty()
                    })

                transferViewModel.updateSentStepText.observe(viewLifecycleOwner, Observer {
                    // A null or empty value only hides the sent label; any other value means a
                    // transfer completed and the form is reset.
                    if (it.isNullOrEmpty()) {
                        tvSent.visibility = View.GONE
                    } else {
                        tvSent.visibility = View.VISIBLE
                        tvSent.text = it
                        updateSeekBarSteps(0)
                        btnTransfer.isEnabled = false
                        // Restores the seek bar maximum from the view model's stored value after
                        // the transfer.
                        transferViewModel.updateMax(transferViewModel.getMax())
                        // Clearing the text runs afterTextChanged with an empty string: phoneOnly
                        // has 0 digits, so the search branch hides the amount block and footer.
                        etPhone.text = null
                        contactsAdapter?.apply {
                            // Empties the list and the filter so no earlier contact stays on
                            // screen; the reload below fills the list again.
                            updateData(listOf())
                            filter.filter("")
                        }
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_CONTACTS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Contacts are reloaded only when permission is held; without it the
                            // list stays empty and the access request block is shown.
                            contactViewModel.populateAllContacts()
                        }
                        tilPhone.error = ""
                        updateContactsVisibility()
                    }
                })

                transferViewModel.updateBonus.observe(viewLifecycleOwner, Observer {
                    // Hides the bonus block for null or empty text, so an old bonus never lingers.
                    if (it.isNullOrEmpty()) {
                        llBonusContainer.visibility = View.GONE
                    } else {
                        tvBonus.text = it
                        llBonusContainer.visibility = View.VISIBLE
                    }
                })
            }

            // The click does not transfer directly; the view model's answer arrives through the
            // checkReceiver observer below.
            btnTransfer.setOnClickListener { transferViewModel.checkReceiver() }

            contactViewModel.onContactSelected.observe(viewLifecycleOwner, Observer {
                etPhone.apply {
                    setText(it)
                    // Puts the cursor after the inserted number; an eleven-digit number then
                    // triggers checkNumber through the TextWatcher.
                    setSelection(it.length)
                }
            })

            transferViewModel.checkReceiver.observe(viewLifecycleOwner, Observer { exists ->
                if (exists == true) {
                    binding.circularSeekBar.let {
                        analytics.reportEvent(Event("data_transfer_click"))
                        // Sends whatever progress the seek bar holds at the moment the receiver
                        // check answers.
                        transferViewModel.onTransferClicked(it.progress)
                    }
                } else {
                    showIncorrectPricePlanError()
                }
            }
            )
        }

        binding.root
    }

    /**
     * Called from the access request button; does nothing when the fragment has no activity or the
     * permission is already granted.
     */
    fun checkPermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionDialogFactory.getPermissionDialog(
                    requestPermissionLauncher,
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                )
            }
        }
    }

    override fun onProgressChanged(
        circularSeekBar: CircularSeekBar?,
        progress: Int,
        fromUser: Boolean
    ) = with(binding) {
        // fromUser is ignored, so programmatic changes such as the reset to 0 also disable the
        // button when progress is 0.
        btnTransfer.isEnabled = progress != 0
        transferViewModel.updateCurrent(progress)
        binding.circularSeekBar.progress = progress
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {}

    override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only for request code 120 with a non-empty result whose first entry is granted;
        // then it hides the amount block and footer, shows the list and loads contacts.
        if (requestCode == permissionRequestCode &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            binding.mainBlock.visibility = View.GONE
            binding.llFooter.visibility = View.GONE
            binding.blockRequestContacts.root.visibility = View.GONE
            binding.rvContacts.visibility = View.VISIBLE
            contactViewModel.populateAllContacts()
        }
    }
}
