/*
 * Runs the screen for inviting a user by phone number, where the number is either typed or picked
 * from the device contacts and is checked through the view model before the name field and invite
 * button appear. The phone text watcher drives the flow: partial input filters the contacts list
 * and hides the form, while a full 11-digit number starts checkNumber. A SUCCESS result from
 * checkNumberResource then reveals mainBlock and footerBlock. Contacts arrive through
 * onAllContactsPopulated after viewModel.init, which relies on the content resolver set in
 * onAttach and on READ_CONTACTS access. Text watchers are attached in onStart and removed in
 * onStop.
 */
package my.beeline.hub.ui.seb.add_users

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import my.beeline.hub.R
import my.beeline.hub.analytics.SebAnalytics
import my.beeline.hub.core.common.PermissionBody
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentSebAddUserBinding
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.network.ApiException
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.hub.ui.sim2sim.redesign.DorteDorContactsAdapter
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.SearchByPhoneAndAnyCharsInputFilter
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.utils.makeBiggerSizeForPrice
import my.beeline.hub.utils.spToPx
import my.beeline.hub.utils.unmaskPhone
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SebAddUserFragment : BaseFragment() {

    private val analytics: Lazy<SebAnalytics> = inject()
    private val viewModel: SebAddUserViewModel by viewModel()
    private var contactsAdapter: DorteDorContactsAdapter? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private var phoneFilterState = false
    /**
     * Backing list handed to the adapter; it is refilled in place when contacts arrive, so the
     * adapter keeps the same list reference.
     */
    private val contacts =
        ArrayList<ContactModel>()
    private val preferences: Lazy<Preferences> = inject()
    private val exceptionHandler: Lazy<ExceptionHandler> = inject()
    /**
     * Decides on every edit whether the text is a complete number to check or a query for
     * filtering contacts.
     */
    private val phoneWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            p0?.let {
                val binding = mBinding

                // Clears any error left by an earlier failed number check as soon as the user
                // edits the field.
                binding.ilPhone.error = null
                // Example: "+7 (701) 123-45-67" loses its plus, brackets, spaces and dashes and
                // becomes "77011234567", which has 11 characters and 11 digits, so the check
                // branch runs. Text containing letters keeps them here, so the two lengths differ
                // and the text is used as a search query.
                val normalMsisdnFormat =
                    it.toString().replace("[-+( )]".toRegex(), "")
                val maskedMsisdnFormat =
                    it.toString().replace("[\\D]".toRegex(), "").length == 11 && normalMsisdnFormat.length == 11
                if (maskedMsisdnFormat) {
                    // Sends the unmasked number, or an empty string when unmaskPhone returns null.
                    viewModel.checkNumber(binding.etPhone.text.toString().unmaskPhone() ?: "")
                    binding.rvContacts.isVisible = false
                    // The filter is still applied so the list already matches the text if it is
                    // shown again.
                    contactsAdapter?.filter?.filter(it.toString().trim())
                } else {
                    // A partial number or a name query hides the form and shows either the
                    // contacts or the access request block.
                    contactsAdapter?.filter?.filter(it.toString().trim())
                    phoneFilterState = true
                    binding.mainBlock.isVisible = false
                    binding.footerBlock.isVisible = false
                    updateContactsVisibility()
                }
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // not implemented
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // no implemented
        }

    }
    private var nameWatcher: TextWatcher? = null
    /**
     * Assigned in onCreateView, then read by onViewCreated, onStart, onStop and the watchers.
     */
    private var mBinding: FragmentSebAddUserBinding by autoCleaned()


    /**
     * Shows the contacts list when READ_CONTACTS is granted and the access request block when it
     * is not. It does nothing while the fragment has no context.
     */
    private fun updateContactsVisibility() {
        val binding = mBinding
        context?.run {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED -> {
                    binding.rvContacts.visibility = View.GONE
                    binding.blockRequestContacts.root.visibility = View.VISIBLE
                }
                else -> {
                    binding.blockRequestContacts.root.visibility = View.GONE
                    binding.rvContacts.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment is started. When access is granted, init reloads
        // contacts; when denied, a toast is shown. In both cases the visibility is refreshed.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                viewModel.init()
            } else {
                Toast.makeText(
                    requireContext(),
                    localizationManager.getString("seb_field_access_to_calls"),
                    Toast.LENGTH_SHORT
                ).show()
            }
            updateContactsVisibility()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSebAddUserBinding.inflate(inflater, container, false)
        .apply {
            mBinding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = mBinding

        with(binding) {
            ilPhone.hint = localizationManager.getString("phone_number")
            ilName.hint = localizationManager.getString("make_name")
            btnInvite.text = localizationManager.getString("seb_invite")
            blockRequestContacts.run {
                tvRequestContactAccess.text = localizationManager.getString("request_contact_access")
                btnRequest.text = localizationManager.getString("allow_access")
            }
        }

        // Item clicks go to the view model's listener and come back through onContactSelected.
        contactsAdapter = DorteDorContactsAdapter(
            contacts,
            viewModel.onRecyclerViewItemClickListener
        )
        binding.etPhone.requestFocus()
        binding.rvContacts.adapter = contactsAdapter
        viewModel.init()
        EditTextUtils.setPhoneAndNoMask(binding.etPhone)
        context?.let {
            // Assigning filters replaces the field's whole filter array with this single filter.
            binding.etPhone.filters = arrayOf(SearchByPhoneAndAnyCharsInputFilter(it))
        }
        val itemDescription =
            preferences.value.dashboard?.pricePlanShareDetails?.prices
        // Each price becomes its own line, enlarged to 28sp. For example, two prices "A" and "B"
        // give "A\nB", because a newline is added only when text is already present.
        itemDescription?.forEach {
            val priceSpan = SpannableString(it.text)
            priceSpan.makeBiggerSizeForPrice(28.spToPx(context))
            if (binding.priceTv.text.isNotEmpty()) {
                binding.priceTv.append("\n")
            }
            binding.priceTv.append(priceSpan)
        }
        // The price view is hidden only when the price list exists and is empty. If the dashboard
        // or share details are null, it stays visible.
        if (preferences.value.dashboard?.pricePlanShareDetails?.prices?.size == 0){
            binding.priceTv.visibility = View.GONE
        }

        with(binding) {
            updateContactsVisibility()
            // Starts the system permission request directly, and its result returns to the
            // callback registered in onCreate.
            blockRequestContacts.btnRequest.setOnClickListener {
                requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
            // Opens the order dialog with the unmasked phone (empty if unmasking yields null) and
            // the name exactly as typed.
            btnInvite.setOnClickListener {
                analytics.value.onSebInvite()
                // The invite is ordered for the typed number and name.
                router.navigateTo(
                    DialogsScreen(
                        OrderDialogActivity.createDialogAction(
                            "https://app.example/createOrder",
                            Pair("action", "SEB_CREATE_INVITE"),
                            Pair("extraAccount", etPhone.text.toString().unmaskPhone().orEmpty()),
                            Pair("extraAccountName", etName.text.toString())
                        )
                    )
                )
            }
        }

        // Each observer below acts only on content that getContentIfNotHandled returns as
        // non-null.
        viewModel.onErrorWithType.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { exceptionHandler.value.handleErrorType(requireContext(), it) }
        }
        viewModel.onAllContactsPopulated.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The list is replaced in place and then re-filtered with the current phone text,
                // so the displayed list matches what is typed.
                contacts.clear()
                contacts.addAll(it)
                contactsAdapter?.filter?.filter(binding.etPhone.text.toString().trim())
                updateContactsVisibility()
            }
        }
        viewModel.onContactSelected.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The name is set before the phone. Setting the phone fires phoneWatcher while it
                // is attached, and a full number then starts checkNumber again.
                binding.etName.setText(it.name)
                binding.etPhone.setText(it.phone)
            }
        }

        // SUCCESS reveals the form, moves focus to the name and hides both the list and the access
        // block. ERROR shows an ApiException message under the phone field and passes other
        // exceptions to the handler. Any other status is ignored.
        viewModel.checkNumberResource.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    with(binding) {
                        mainBlock.isVisible = true
                        footerBlock.isVisible = true
                        etName.requestFocus()
                        rvContacts.isVisible = false
                        blockRequestContacts.run {
                            root.isVisible = false
                        }
                    }
                    phoneFilterState = false
                }
                Status.ERROR -> {
                    it.exception?.run {
                        when (this) {
                            is ApiException -> {
                                binding.ilPhone.error = this.responseError?.message.orEmpty()
                            }
                            else -> {
                                exceptionHandler.value.handle(requireContext(), this)
                            }
                        }
                    }
                }
                else -> {
                    // no need to do something
                }
            }
        }
        try {
            // On devices whose reported manufacturer matches this string, the phone field takes
            // plain text input. Any exception here is swallowed.
            if (Build.MANUFACTURER.equals("HTC", ignoreCase = true))
                mBinding.etPhone.inputType = InputType.TYPE_CLASS_TEXT
        } catch (e: Exception) {
            // ignore
        }
        // Hides the header's toolbar while the keyboard is shown and restores it when the keyboard
        // closes. The header is looked up by a tag equal to its class's toString and is used only
        // if it is a SebAddUserHeader.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) {
            val fragment =
                parentFragmentManager.findFragmentByTag(SebAddUserHeader::class.java.toString())
            if (fragment is SebAddUserHeader) {
                fragment.changeToolbarVisibility(!it)
            }
        }

    }

    /**
     * Shows the permission explanation dialog only when READ_CONTACTS is not yet granted. The
     * dialog receives the same launcher, so a grant flows through the onCreate callback.
     */
    fun checkPermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                val permissionBody = PermissionBody(requireActivity().getString(R.string.seb_add_user_title), requireActivity().getString(R.string.seb_add_user_desc), null, "", "")
                PermissionDialogFactory.getPermissionDialog(requestPermissionLauncher, requireActivity(),  Manifest.permission.READ_CONTACTS, permissionBody)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val binding = mBinding
        // The framework restores view text before onStart, so attaching the watchers here keeps
        // restored text from triggering a check or filter.
        binding.etPhone.addTextChangedListener(phoneWatcher)
        // A new name watcher is created on each start. The field keeps it so onStop removes that
        // same instance.
        nameWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Clears any error on the name field whenever the name is edited.
                binding.etName.error = null
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // not implemented
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // not implemented
            }

        }
        binding.etName.addTextChangedListener(nameWatcher)
    }


    override fun onStop() {
        super.onStop()
        mBinding.etPhone.removeTextChangedListener(phoneWatcher)
        mBinding.etName.removeTextChangedListener(nameWatcher)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model gets the content resolver at attach time, before onViewCreated calls
        // init, which loads contacts.
        viewModel.contentResolver = context.contentResolver
    }

    companion object
}
