/*
 * Shows a form for adding a linked account by phone number or login plus a name, with the device's
 * contacts listed underneath. The view model reads contacts through the content resolver set here.
 * Each loaded batch refills the `contacts` list that the adapter shares, and tapping a contact
 * fills the name and phone fields. Submitting does one of three things: posts a query whose
 * repository result comes back through contactsLive into onContactsResult, sends an add-account
 * request, or writes an error text into the view model's phone field. The READ_CONTACTS grant
 * decides whether the contact list or the request block is visible, and it is checked again after
 * the permission dialog closes.
 */
package addaccount

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.oldsettings.accountchange.accountconfirm.AccountConfirmAcitivity
import app.clicks.LiveDataObserver
import my.beeline.hub.databinding.FragmentAddAccountBinding
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import app.lifecycle3.ErrorReporter
import app.phone.PhoneInputWatcher
import app.phone.PaymentFormatter
import app.phone.hideKeyboard
import app.phone.isValidFormattedNumber
import app.phone.isValidFormattedPhone
import app.phone.toPhoneDigits
import accounts.AddAccountRequest
import app.phone.observeLifecycle
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.ContactModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.transfer.ContactAdapter
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class AddAccountFragment : Fragment() {

    val viewModel by viewModel<AddAccountViewModel>()

    var mBinding by observeLifecycle<FragmentAddAccountBinding>()

    val contactSource by inject<ErrorReporter>()
    val strings by inject<Translator>()

    /**
     * The adapter is given this same list instance, so clearing and refilling it in place and then
     * notifying the adapter is how the visible list is updated.
     */
    val contacts = ArrayList<ContactModel>()

    var adapter: ContactAdapter? = null
    /**
     * Registered in onCreate because an Activity Result launcher has to be registered before the
     * fragment starts; the `!!` in the request button handler relies on this.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The grant result is ignored; the permission is read again so the list and request block
        // match the real state.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                updateContactsPermissionViews()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_add_account, container, false)
        mBinding = FragmentAddAccountBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding
        with(binding) {
            with(strings) {
                ilPhone.hint = translate("phone_number_or_login")
                ilName.hint = translate("make_name")
                login.text = translate("add")
                with(blockRequestContacts) {
                    tvRequestContactAccess.text = translate("request_contact_access")
                    btnRequest.text = translate("allow_access")
                }
            }
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvContacts.layoutManager = layoutManager
            // The view model's contactFilter is the selection callback, so a tapped contact goes
            // to its onSelect, which posts either contactSelected or formatError.
            adapter = ContactAdapter(contacts, viewModel.contactFilter)
            etPhone.requestFocus()
            rvContacts.adapter = adapter

            // Must be assigned before loadContacts, because the view model reads this lateinit
            // property when the load runs.
            viewModel.contentResolver = requireContext().contentResolver
            viewModel.loadContacts()
            // Two phone masks plus a free 60-slot mask; the listener switches between them.
            val phoneMask = MaskImpl.createTerminated(PaymentFormatter.russianPhoneSlots)
            val secondaryPhoneMask = MaskImpl.createTerminated(PaymentFormatter.altPhoneSlots)
            val freeSlots = Array<Slot>(60) { PredefinedSlots.any() }
            val freeMask = MaskImpl.createTerminated(freeSlots)
            // The watcher starts on the free mask, so any text is accepted until its callback
            // switches to one of the phone masks.
            val maskWatcher = MaskFormatWatcher(freeMask)
            maskWatcher.installOn(etPhone)
            maskWatcher.setCallback(PhoneInputWatcher(secondaryPhoneMask, maskWatcher, phoneMask, freeMask))
            etPhone.requestFocus()
            // Sets the starting visibility of the contact list versus the request block.
            updateContactsPermissionViews()
            // All observers are tied to the view lifecycle, so they stop when the view is
            // destroyed and are not added twice when it is recreated.
            // A contact whose number does not normalize is reported once through the injected
            // error reporter.
            viewModel.formatError.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { contactSource.reportError(requireContext(), it) }
            }
            // Read with peekContent, unlike contactSelected below, so a redelivered event still
            // refills the list; a selection is read with getContentIfNotHandled so it is applied
            // only once.
            viewModel.contactsLoaded.observe(viewLifecycleOwner, LiveDataObserver { event ->
                // A null content leaves the list untouched; the typed text re-filters the new list.
                ((event as my.beeline.hub.utils.Event<*>).peekContent() as ArrayList<ContactModel>?)?.let {
                    contacts.clear(); contacts.addAll(it); adapter?.notifyDataSetChanged()
                    adapter?.ContactFilter()?.filter(mBinding.etPhone.text.toString())
                }
            })
            viewModel.contactSelected.observe(viewLifecycleOwner, LiveDataObserver { event ->
                ((event as my.beeline.hub.utils.Event<*>).getContentIfNotHandled() as ContactModel?)?.let { contact ->
                    etPhone.hideKeyboard()
                    // Picking a contact leaves list mode: the form and footer are shown and the
                    // contact list is hidden.
                    mainBlock.visibility = View.VISIBLE; footerBlock.visibility = View.VISIBLE; rvContacts.visibility = View.GONE
                    etName.setText(contact.name)
                    // Cleared first so the change is seen even when the number is the same.
                    etPhone.setText(""); etPhone.setText(PaymentFormatter.normalizePhone(contact.phone, app.phone.CountryCode.KZT))
                }
            })
            // Each status of the contacts query result is handled by onContactsResult.
            viewModel.contactsLive.observe(viewLifecycleOwner, LiveDataObserver { onContactsResult(it as Resource<*>) })
            etPhone.addTextChangedListener(PhoneTextWatcher(binding, this@AddAccountFragment))
            login.setOnClickListener { onLoginClick(binding) }
            blockRequestContacts.btnRequest.setOnClickListener {
                val activity = activity
                // The dialog opens only while the permission is missing; once it is granted the
                // button does nothing.
                if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                    PermissionDialogFactory.getPermissionDialog(permissionLauncher!!, requireActivity(), Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * Returns without changes when the fragment has no context. Otherwise exactly one of the
     * contact list and the request block is left visible.
     */
    fun updateContactsPermissionViews() {
        val binding = mBinding
        val context = context ?: return
        val permissionMissing = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
        with(binding) {
            if (permissionMissing) {
                rvContacts.visibility = View.GONE
                blockRequestContacts.root.visibility = View.VISIBLE
            } else {
                blockRequestContacts.root.visibility = View.GONE
                rvContacts.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads both fields and sends them down one of three paths, chosen by how the phone text
     * validates.
     */
    fun onLoginClick(phoneInputBinding: FragmentAddAccountBinding) {
        val addAccountViewModel = viewModel

        val phone = phoneInputBinding.etPhone.text.toString()
        val name = phoneInputBinding.etName.text.toString()

        // Order matters: the formatted-phone check comes first, so text that passes both checks
        // takes the contacts query path and never becomes an AddAccountRequest.
        when {
            phone.isValidFormattedPhone() -> {
                // Posting a new (digits, name) pair makes the view model's switchMap start a link
                // request; digits that fail to convert are sent as an empty string.
                addAccountViewModel.contactsQuery.postValue(Pair(phone.toPhoneDigits() ?: "", name))
            }
            phone.isValidFormattedNumber() -> {
                // For a plain number, spaces are stripped before sending, so "12 34" becomes
                // "1234".
                val request = AddAccountRequest(
                    if (phone.isNotEmpty()) phone.replace(" ", "") else phone,
                    name
                )
                addAccountViewModel.addAccount(request)
            }
            else -> {
                // The translated invalid-number message goes into the view model's phone field,
                // not directly into a view.
                addAccountViewModel.translator.translate("incorrect_phone_number")
                    .apply { addAccountViewModel.phone.set(this) }
            }
        }
    }

    /** The contacts lookup's result (once kind 1 of `app.balancetransfer`'s merged observer). */
    fun onContactsResult(resourceObserver: Resource<*>) {
                // LOADING only shows progress. ERROR hides progress and passes the exception to
                // the error reporter with a false flag. SUCCESS calls handleSuccess and opens the
                // confirmation activity only when data is non-null.
                when (resourceObserver.status) {
                    Status.LOADING -> viewModel.showProgress()
                    Status.ERROR -> {
                        viewModel.hideProgress()
                        val context = requireContext()
                        contactSource.reportThrowable(
                            context,
                            resourceObserver.exception,
                            false
                        )
                    }
                    Status.SUCCESS -> {
                        viewModel.handleSuccess()
                        resourceObserver.data?.let {
                            startActivity(
                                Intent(
                                    context,
                                    AccountConfirmAcitivity::class.java
                                )
                            )
                        }
                    }
                }
    }
}
