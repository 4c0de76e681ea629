/*
 * Lets the user pick a phone number and move a circular seek bar to choose an amount of balance to
 * transfer to that number. The number comes from typing, from a picked contact or from the
 * INTENT_RECEIVER argument. onCreateView inflates the binding, starts both view models, loads
 * contacts and attaches every listener and observer. Typing filters the contact list, and once the
 * field holds a full number it asks the view model to check it; the check result turns the payment
 * button on or off. Seek bar moves go through updateProgress to viewModel.updateCurrent, and the
 * view model's LiveData fields push amounts and labels back into the views.
 */
package app.balancetransfer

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics8.Event
import payment.transfer.ContactAdapter
import my.beeline.hub.databinding.FragmentBalanceTransferBinding
import localization.Translator
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar
import app.screens3.ScreenNavigator
import app.lifecycle3.ErrorReporter
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.PaymentFormatter
import app.phone.PhonePrefixFilter
import app.phone.toPhoneDigits
import com.google.android.material.snackbar.Snackbar
import my.beeline.hub.R
import my.beeline.hub.ui.balance_transfer.BalanceTransferViewModel

/**
 * The fragment is its own seek bar listener and registers itself in onCreateView.
 */
class BalanceTransferFragment : Fragment(), CircularSeekBar.OnSeekBarChangeListener {

    /**
     * Set in onCreateView. The seek bar callback, the text watcher, checkPermission and every
     * observer read it, so none of them may run before the view is inflated.
     */
    lateinit var binding: FragmentBalanceTransferBinding
    internal val navigator by inject<ScreenNavigator>()
    internal val errorReporter = inject<ErrorReporter>()
    val translator by inject<Translator>()
    internal val router by inject<Router>()

    /**
     * Compared only in onRequestPermissionsResult.
     */
    private val PERMISSION_CODE = 120
    /**
     * Digit count of a complete number: "+7 (701) 123-45-67" holds 11 digits.
     */
    private val INPUT_NUMBER_LENGTH = 11

    internal val viewModel by viewModel<BalanceTransferViewModel>()
    val contactsViewModel by viewModel<ContactsViewModel>()

    /**
     * Starts empty and is filled only by the contactsList observer.
     */
    private val contactsList = arrayListOf<ContactModel>()

    /**
     * Built in onCreateView. Every use goes through ?., so a call made before then does nothing.
     */
    var contactAdapter: ContactAdapter? = null
    /**
     * Asks for READ_CONTACTS. It is registered in onCreate, before the fragment starts, as the
     * Activity Result API requires.
     */
    lateinit var getContact: ActivityResultLauncher<String>

    override fun onProgressChanged(progress: Int) {
        // A zero amount keeps the payment button disabled. Any other position enables it only
        // once the number check has passed.
        binding.btMakePayment.isEnabled =
            progress != 0 && viewModel.checkNumberResource.value?.status == Status.SUCCESS
        // Hands the new position to the view model and sets it on the bar again.
        updateProgress(progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not again when the view is recreated.
        navigator.logEvent(Event("data_transfer_open", emptyMap()))
        getContact =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAllowed ->
                if (isAllowed) {
                    // On a grant, the access banner gives way to the list and contacts are loaded
                    // again. On a denial nothing changes and the banner stays.
                    checkPermission()
                    contactsViewModel.loadContacts()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBalanceTransferBinding.inflate(inflater, container, false)

        // Runs on each view creation, before any observer is attached.
        viewModel.init()
        // Set before the first loadContacts call just below.
        contactsViewModel.contentResolver = requireContext().contentResolver
        contactsViewModel.loadContacts()
        // The adapter gets this same list instance, so later in-place changes to contactsList
        // reach it.
        contactAdapter = ContactAdapter(contactsList, PhoneNumberValidator(this))

        binding.run {
            tvAvailableTransfer.text = translator.translate("available_to_transfer")
            tilPhoneNumber.hint =
                translator.translate("balance_transfer_to_name_or_phone_number")
            tvCostInfo.text = translator.translate("balance_transfer_remainder")
            contactReadPermission.tvTitle.text =
                translator.translate("request_contact_access")
            contactReadPermission.tvAllowAccess.text =
                translator.translate("allow_access")
        }
        // The answer arrives in the callback registered in onCreate, not in
        // onRequestPermissionsResult.
        binding.contactReadPermission.tvAllowAccess.setOnClickListener {
            getContact.launch(Manifest.permission.READ_CONTACTS)
        }

        binding.run {
            rvContacts.adapter = contactAdapter
            PaymentFormatter.applyMask(etRecipientPhone, false)
            context?.let {
                // Assigning filters replaces the field's whole filter array. This step is skipped
                // when the fragment has no context.
                etRecipientPhone.filters = arrayOf<InputFilter>(PhonePrefixFilter(it, null))
            }
            // inputListener is a property built when the fragment is constructed, so it already
            // exists here.
            etRecipientPhone.addTextChangedListener(inputListener)
            // The text watcher resets the error to "" on every edit.
            tilPhoneNumber.isErrorEnabled = true

            // Shows the access banner or the contact list, depending on whether access is granted
            // now.
            checkPermission()

            seekBar.setOnSeekBarChangeListener(this@BalanceTransferFragment)

            // The pair is split: the first value goes to tvValueToTranslate and the second to
            // tvRemainderAmount.
            viewModel.updateAvailableToTransfer.observe(viewLifecycleOwner) { (transferable, current) ->
                tvValueToTranslate.text = transferable
                tvRemainderAmount.text = current
            }
            // On SUCCESS the button is enabled whatever the seek bar shows. onProgressChanged, by
            // contrast, also needs a position other than 0.
            viewModel.checkNumberResource.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> btMakePayment.isEnabled = false
                    Status.SUCCESS -> {
                        llErrorCheckNumber.visibility = View.GONE
                        btMakePayment.isEnabled = true
                    }
                    Status.ERROR -> {
                        llErrorCheckNumber.visibility = View.VISIBLE
                        btMakePayment.isEnabled = false
                    }
                }
            }
            viewModel.updateSeekbarMaxField.observe(viewLifecycleOwner) {
                seekBar.maxValue = it
            }
            // Any emission shows the empty state, whatever value it carries.
            viewModel.updateEmptyView.observe(viewLifecycleOwner) {
                showEmptyState()
            }
            viewModel.updateRemainderText.observe(viewLifecycleOwner) {
                tvCostAmount.text = it
            }
            contactsViewModel.numberValidation.observe(viewLifecycleOwner) { event ->
                if (event.getContentIfNotHandled() != null)
                    // The message comes from a string resource, not from translator.
                    Snackbar.make(requireView(), R.string.incorrect_phone_language, Snackbar.LENGTH_SHORT).show()
            }
            // A picked contact's number goes into the field, which then checks it.
            contactsViewModel.contactSelection.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { etRecipientPhone.setText(it.phone) }
            }
            viewModel.updateCurrentStepText.observe(viewLifecycleOwner) {
                tvValueToUnlimited.text = it
            }
            // The value fills the translated format. showEmptyState fills the same format with
            // "0".
            viewModel.updateSentStepText.observe(viewLifecycleOwner) {
                btMakePayment.text =
                    String.format(translator.translate("balance_transfer_action_format"), it)
            }
            viewModel.updateBonus.observe(viewLifecycleOwner) {
                tvValueToUnlimitedPlus.text = it
            }

            btMakePayment.setOnClickListener {
                // The order goes to the receiver whose number passed the check.
                viewModel.transferBalance()
            }

            // The list is replaced in place so the adapter, which holds the same instance, sees
            // the new contacts; the typed text then re-filters the new list.
            contactsViewModel.contactsList.observe(viewLifecycleOwner, Observer {
                // peekContent reads the list without marking it handled, so every delivery refills
                // it, including one made again after the view is recreated.
                contactsList.clear()
                contactsList.addAll(it.peekContent())
                contactAdapter?.filter?.filter(etRecipientPhone.text.toString().trim())
            })
            // Resets the amount to 0 in both the view model and the bar, then fills the number
            // field, which starts the text watcher.
            viewModel.checkReceiver.observe(viewLifecycleOwner, Observer {
                updateProgress(0)
                showReceiver()
            })
        }

        return binding.root
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it shows exactly one of the access
     * banner and the contact list.
     */
    private fun checkPermission() {
        context?.let {
            val permission = ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)
            if (permission != PackageManager.PERMISSION_GRANTED) binding.run {
                rvContacts.visibility = View.GONE
                contactReadPermission.root.visibility = View.VISIBLE
            } else binding.run {
                contactReadPermission.root.visibility = View.GONE
                rvContacts.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the list, the banner and the transfer block, and shows llEmptyState and loadingData.
     * It also locks the number field and button, and greys the input background.
     */
    fun showEmptyState() {
        binding.llEmptyState.visibility = View.VISIBLE
        binding.rvContacts.visibility = View.GONE
        binding.contactReadPermission.root.visibility = View.GONE
        binding.tvErrorCheckNumberTitle.text =
            translator.translate("balance_transfer_error_empty_title")
        binding.tvErrorCheckNumberSubtitle.text =
            translator.translate("balance_transfer_error_empty_subtitle")
        binding.loadingData.visibility = View.VISIBLE
        binding.btMakePayment.text =
            String.format(translator.translate("balance_transfer_action_format"), "0")
        binding.llTransferHolder.visibility = View.GONE
        binding.btMakePayment.isEnabled = false
        binding.etRecipientPhone.isEnabled = false
        binding.llPhoneInputHolder.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.gray_whisper)
        )
    }

    /**
     * The receiver the link names (the activity's INTENT_RECEIVER argument; the body of
     * app/beeline/bridge/FragmentObserver kind 2) goes into the number
     * field, which then checks it. Only a 10-digit number is formatted: "7011234567" becomes
     * "+7 (701) 123-45-67"; other values are shown as given.
     */
    fun showReceiver() {
        val rawPhone = arguments?.getString("INTENT_RECEIVER")
        var displayPhone = rawPhone
        // A missing argument leaves displayPhone null, and setText then clears the field. A
        // formatted 10-digit value ends up with 11 digits, such as "+7 (701) 123-45-67", so the
        // watcher goes on to check it.
        if (rawPhone != null && rawPhone.length == 10) {
            displayPhone = "+7 (${rawPhone.substring(0, 3)}) ${rawPhone.substring(3, 6)}-${rawPhone.substring(6, 8)}-${rawPhone.substring(8, 10)}"
        }
        binding.etRecipientPhone.setText(displayPhone)
    }

    /**
     * Called from onProgressChanged and from the checkReceiver observer.
     */
    fun updateProgress(progress: Int) {
        viewModel.updateCurrent(progress)
        binding.seekBar.setProgress(progress)
    }

    private val inputListener = object : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            binding.tilPhoneNumber.error = ""
            p0?.let {
                // Removes only -, +, (, space and ), so any other character stays and keeps the
                // length above 11.
                val input = it.toString().replace("[-+( )]".toRegex(), "")
                // Keeps only digits. Both lengths equal 11 only when the text has 11 digits and no
                // other characters. "+7 (701) 123-45-67" passes, but "+7 (701) 123.45.67" gives 13
                // for input and fails.
                val phoneNumber = it.toString().replace("[\\D]".toRegex(), "")
                // The number is checked only once it is typed in full.
                if (phoneNumber.length == INPUT_NUMBER_LENGTH && input.length == INPUT_NUMBER_LENGTH) {
                    // While a full number is typed, the list and the banner are both hidden.
                    binding.rvContacts.visibility = View.GONE
                    binding.contactReadPermission.root.visibility = View.GONE
                    contactAdapter?.filter?.filter(it.toString().trim())

                    // If toPhoneDigits returns null, an empty string is sent for checking.
                    viewModel.checkNumber(binding.etRecipientPhone.text.toString().toPhoneDigits() ?: "")
                } else {
                    contactAdapter?.filter?.filter(it.toString().trim())
                    // An incomplete number hides the error row and the spinner. checkPermission
                    // then brings back the banner or the list.
                    binding.llErrorCheckNumber.visibility = View.GONE
                    binding.loadingData.visibility = View.GONE

                    checkPermission()
                }
            }
        }
    }

    /**
     * Handles only PERMISSION_CODE.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_CODE -> {
                // An empty result array, which a cancelled request gives, leaves the screen as it
                // is.
                if (grantResults.isEmpty()) return
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.llErrorCheckNumber.visibility = View.GONE
                    binding.loadingData.visibility = View.GONE
                    binding.contactReadPermission.root.visibility = View.GONE
                    binding.rvContacts.visibility = View.VISIBLE
                    // Hides the error row, spinner and banner, shows the list, and loads contacts
                    // again.
                    contactsViewModel.loadContacts()
                }
            }
        }
    }
}
