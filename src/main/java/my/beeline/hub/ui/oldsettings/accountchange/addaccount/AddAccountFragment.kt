/*
 * Runs a screen for adding an account from a phone number or login plus a name, with a contact
 * list that can fill the number. The fragment sets localized texts, gives the view model the
 * content resolver before calling init, and observes the view model's LiveData: contact events go
 * to action objects, and the send-account resource drives the loading, error and success handlers.
 * Typing in the phone field switches between the entry form and the filtered contact list. The
 * list is shown only while READ_CONTACTS is granted; otherwise a request block offers a button
 * that opens the permission dialog.
 */
package my.beeline.hub.ui.oldsettings.accountchange.addaccount

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import my.beeline.hub.ui.common.base.handleException
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ko.AllContactsPopulatedAction
import ko.ContactSelectedAction
import ko.ErrorObserverAction
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentAddAccountBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.hub.ui.oldsettings.accountchange.accountconfirm.AccountConfirmAcitivity
import my.beeline.hub.ui.sim2sim.redesign.DorteDorContactsAdapter
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.utils.isValidLogin
import my.beeline.hub.utils.isValidPhone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddAccountFragment : BaseFragment() {

    val viewModel: AddAccountViewModel by viewModel()
    private val exceptionHandler: ExceptionHandler by inject()
    /**
     * Created in onViewCreated, so it is null before the view exists and the text watcher reaches
     * it through safe calls.
     */
    private var contactsAdapter: DorteDorContactsAdapter? = null
    /**
     * The adapter is built over this same list instance.
     */
    private val contacts = arrayListOf<ContactModel>()
    private var mBinding: FragmentAddAccountBinding by autoCleaned()
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * True while the typed text is neither a valid login nor a valid phone, so the filtered
     * contact list is in charge of the screen instead of the form.
     */
    private var phoneFilterState = false

    private val binding get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // starts. A grant re-runs the visibility check so the list replaces the request block; a
        // denial changes nothing.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()
            ) { isConsentGranted -> if (isConsentGranted) updateContactsVisibility() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddAccountBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ilPhone.hint = localizationManager.getString("phone_number_or_login")
            ilName.hint = localizationManager.getString("make_name")
            login.text = localizationManager.getString("add")
            with(blockRequestContacts){
                tvRequestContactAccess.text = localizationManager.getString("request_contact_access")
                btnRequest.text = localizationManager.getString("allow_access")
            }
            rvContacts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter receives the view model's click listener, so a tapped contact is
            // reported to the view model rather than handled here.
            contactsAdapter = DorteDorContactsAdapter(contacts, viewModel.onRecyclerViewItemClickListener)

            etPhone.requestFocus()
            rvContacts.adapter = contactsAdapter
        }

        with(binding) {
            viewModel.apply {
                // Assigned before init() so the view model already holds the resolver when it
                // initializes.
                contentResolver = requireContext().contentResolver
                init()
                EditTextUtils.setPhoneAndFttbAndEmptyMask(etPhone)

                binding.etPhone.requestFocus()

                // Sets the first state of the list and request block from the current permission,
                // before any text is typed.
                updateContactsVisibility()

                // Observers use viewLifecycleOwner so they detach when the view is destroyed while
                // the fragment lives on.
                onErrorWithType.observe(viewLifecycleOwner, Observer(ErrorObserverAction(this@AddAccountFragment)))
                onAllContactsPopulated.observe(viewLifecycleOwner, Observer(AllContactsPopulatedAction(this@AddAccountFragment)))
                onContactSelected.observe(viewLifecycleOwner, Observer(ContactSelectedAction(this@AddAccountFragment)))

                resourceLinkSendAccount.observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.LOADING -> handleLoading()
                        Status.ERROR -> {
                            handleError()
                            val context = requireContext()
                            exceptionHandler.handleException(it, context)
                        }
                        Status.SUCCESS -> {
                            handleSuccess()
                            // A success with null data only ends the loading state and does not
                            // open the confirmation screen.
                            if (it.data != null) {
                                startActivity(AccountConfirmAcitivity.getIntent(context))
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        with(binding.etPhone) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(et: Editable?) {
                    if (et != null) {
                        // For example, a partial "77" fails both checks, so the form is hidden and
                        // the list is filtered by "77"; once the text passes either check, the
                        // form returns and the list is hidden. The filter runs in both branches,
                        // so the list always matches the latest trimmed text.
                        if (et.toString().isValidLogin() || et.toString().isValidPhone()) {
                            with(binding) {
                                mainBlock.isVisible = true
                                footerBlock.isVisible = true
                                rvContacts.isVisible = false
                                blockRequestContacts.root.isVisible = false
                            }
                            phoneFilterState = false
                            contactsAdapter?.filter?.filter(et.toString().trim())
                        } else {
                            contactsAdapter?.filter?.filter(et.toString().trim())
                            phoneFilterState = true
                            binding.mainBlock.isVisible = false
                            binding.footerBlock.isVisible = false
                            updateContactsVisibility()
                        }
                    }
                }
            })
        }
        with(binding) {
            // Both fields are read at click time and passed as raw text.
            login.setOnClickListener { viewModel.onLoginClick(etPhone.text.toString(), etName.text.toString()) }
            blockRequestContacts.btnRequest.setOnClickListener { checkPermission() }
        }
    }

    /**
     * Does nothing when the fragment has no context, for example when detached, leaving the
     * visibility as it was.
     */
    private fun updateContactsVisibility() = with(binding) {
        context?.let {
            val access = ContextCompat.checkSelfPermission(
                it, Manifest.permission.READ_CONTACTS
            )
            if (access != PackageManager.PERMISSION_GRANTED) {
                rvContacts.isVisible = false
                blockRequestContacts.root.isVisible = true
            } else {
                blockRequestContacts.root.isVisible = false
                rvContacts.isVisible = true
            }
        }
    }

    /**
     * When the permission is already granted nothing happens; otherwise the dialog gets the
     * launcher, and its result comes back to the callback registered in onCreate.
     */
    fun checkPermission() {
        activity?.let {
            val access = ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)
            if (access != PackageManager.PERMISSION_GRANTED) {
                val requireActivity = requireActivity()
                PermissionDialogFactory.getPermissionDialog(
                    resultLauncher = requestPermissionLauncher,
                    activity = requireActivity,
                    permission = Manifest.permission.READ_CONTACTS
                )
            }
        }
    }
}
