/*
 * Collects the recipient, amount and comment for one payment service and hands them to
 * ServiceVelviViaViewModel, which reports back through streams that the view observes.
 * onCreateView gives the view model its dependencies and calls init before observing anything. The
 * service description then arrives through resourceServiceById, which builds the recipient input
 * from the service's UI fields; the recipient text reaches the view model through
 * HandleResponseTextWatcher or, for masked fields, SetupMaskCallback. Contact picking runs
 * checkPermission, then startContactsIntent, then onActivityResult, and the view model's
 * onContactSelected event fills the phone field. The confirm screen's result code decides whether
 * to close, reload the balance or reset the amount.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import coil.load
import com.google.android.material.textfield.TextInputLayout
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.analytics.ServiceDorteDorAnalytics
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.databinding.FragmentVelviViaServiceBinding
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.DorteDorServiceMaskUtils
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaActivity
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.data.models.custom.Status

class ServiceVelviViaFragment : BaseFragment() {
    private lateinit var binding: FragmentVelviViaServiceBinding
    /**
     * Registered in onCreate; its grant callback opens the contact picker.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Reset for each new view so the logo is loaded again into the fresh view.
     */
    private var imageLoaded = false

    private lateinit var serviceLogo: ImageView

    /**
     * repeatPaymentItem, serviceData, isFavoriteService and serviceId are set from outside before
     * the view is created; onCreateView and the service-loaded handler read them.
     */
    var repeatPaymentItem: PaymentRepeatModel? = null
    var serviceData: ServiceById? = null
    var isFavoriteService: Boolean = false

    private val dorteDorApi: DorteDorAPI by inject()
    private val api: API by inject()
    val viewModel: ServiceVelviViaViewModel by viewModel()
    private val analytics: ServiceDorteDorAnalytics by inject()
    private val favoriteServiceAnalytics: DorteDorFavoriteServiceAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Stays -1 until set; it is passed to the view model and checked against the phone-prefix sets
     * to choose the country code and whether the display name is refreshed.
     */
    var serviceId: Int = -1
    /**
     * Phone number of the last picked contact.
     */
    private var pendingValue: String = ""
    /**
     * Replaced by the loaded service's fields and sorted in place by seqId.
     */
    private var uiFields: ArrayList<UiFields> = ArrayList()
    private var service: ServiceById = ServiceById()
    /**
     * Point at the last recipient input built from the service fields.
     */
    private lateinit var inputLayout: TextInputLayout
    private lateinit var editText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started, so this
        // happens in onCreate rather than at the moment permission is asked.
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    startContactsIntent()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_beeline_pay_service, container, false)
        // A recreated view has no logo yet, so the once-per-view flag starts false again.
        imageLoaded = false
        // Dependencies and the service id go onto the view model before init runs, so they are
        // already set when it receives serviceData.
        viewModel.api = dorteDorApi
        viewModel.mainApi = api
        viewModel.contentResolver = requireContext().contentResolver
        viewModel.serviceId = serviceId
        // Services in the 996 set use the KRG country code, which fillPhoneNumber passes to the
        // phone parser; all others keep the view model's default.
        if (DorteDorConstants.PHONE_PREFIX_996_SET.contains(serviceId)) {
            viewModel.countryCode = CountryCode.KRG
        }
        viewModel.init(serviceData)
        binding.viewModel = viewModel
        binding.btnBalance.setOnClickListener { viewModel.loadBalance() }

        // Each amount edit goes to the view model and resets the commission label and button text,
        // so an old commission is not shown for a new amount until successCommissionCreate writes
        // a fresh one.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.amountChanged(s.toString())
                hideCommission()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // A null unwrap result shows nothing. The dialog has no retry button, and its OK finishes
        // the activity.
        viewModel.onError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { msg -> showErrorDialog(msg, false) }
        }

        viewModel.onErrorWithType.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { type -> exceptionHandler.handleErrorType(requireContext(), type) }
        }

        // Shows a generic error dialog; once it is dismissed, the continue button stays disabled.
        viewModel.onErrorWithDialog.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.common_error))
                .setPositiveButton(getString(R.string.ok)) { _, _ -> }
                .setOnDismissListener { _ -> binding.btnContinue.isEnabled = false }
                .create()
                .show()
        }

        // Joins the commission string and commissionValue with a colon, so a label "Commission"
        // and a value "15" give "Commission: 15".
        viewModel.successCommissionCreate.observe(viewLifecycleOwner) {
            binding.tilCommission.text = String.format("%s: %s", getString(R.string.commission), viewModel.commissionValue)
        }

        // The confirm screen is started for a result, and its result code is handled in
        // onActivityResult under GO_TO_CONFIRM_REQUEST_CODE.
        viewModel.goToConfirmPage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { data ->
                startActivityForResult(ServiceConfirmVelviViaActivity.createIntent(requireContext(), data, "dynamic_service", isFavoriteService), GO_TO_CONFIRM_REQUEST_CODE)
            }
        }

        // A contact arrives as a list: its first item is matched against the field tags and its
        // second item is the phone number.
        viewModel.onContactSelected.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { contact ->
                pendingValue = contact[1]
                fillPhoneNumber(contact[0], pendingValue)
            }
        }

        viewModel.onBtnTextChanged.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { text -> binding.btnContinue.text = text }
        }

        // A change in commission clears the shown value back to the bare label.
        viewModel.onCommissionChanged.observe(viewLifecycleOwner) {
            hideCommission()
        }
        viewModel.onServiceDetailsLoaded.observe(viewLifecycleOwner) {
        }
        // Shows the recipient's name under the field; nothing here hides it again.
        viewModel.onUpdateDisplayName.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { name ->
                binding.tvWhoseBill.visibility = View.VISIBLE
                binding.tvWhoseBill.text = name
            }
        }

        // Caps the comment at two displayed lines: when an edit makes the text wrap onto a third
        // line, the last character is removed. The layout is null before the first layout pass, so
        // edits made before then are not checked.
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.etComment.layout != null) {
                    val lines = binding.etComment.layout.lineCount
                    if (lines > 2) {
                        binding.etComment.text.delete(
                            binding.etComment.text.length - 1,
                            binding.etComment.text.length
                        )
                    }
                }
            }
        })

        // Touching the field clears all three preset comment choices; returning false lets the
        // EditText still handle the touch for focus and the cursor.
        binding.etComment.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                binding.tvFirstComment.isSelected = false
                binding.tvSecondComment.isSelected = false
                binding.tvThirdComment.isSelected = false
                return false
            }
        })

        viewModel.resourceServiceById.observe(viewLifecycleOwner) {
            when (it.status) {
                // The host activity must implement ActivityWithProgress, because every branch
                // casts to it.
                Status.LOADING -> {
                    (requireActivity() as ActivityWithProgress).startProgressBar()
                }
                Status.SUCCESS -> {
                    (requireActivity() as ActivityWithProgress).stopProgressBar()
                    // A success with no data leaves the screen as it was, with the progress bar
                    // already stopped.
                    val serviceById = it.data ?: return@observe
                    // Held as a mutable ArrayList because it is sorted in place below.
                    uiFields = serviceById.uiFields as ArrayList<UiFields>
                    service = serviceById
                    loadServiceImage(requireView())
                    viewModel.handleAllData(serviceById)
                    viewModel.handleInitialLoading()
                    // The recipient field is drawn from the merchant's fields in their order; its
                    // text (unmasked through the field's mask, if any) becomes the recipient id.
                    uiFields.sortWith(UiFieldsSeqIdComparator())
                    // Builds a view only for fields named inputRecipientID. Each view is inflated
                    // without being attached and then added to llDynamicList.
                    uiFields.filter { field -> field.internalName == "inputRecipientID" }.forEach { field ->
                        val view = layoutInflater.inflate(R.layout.adapter_dortedor_uifields, binding.llDynamicList, false)
                        inputLayout = view.findViewById(R.id.til_content)!!
                        editText = view.findViewById(R.id.et_content)!!
                        inputLayout.hint = field.name
                        val masks = field.maskConfigs
                        if (masks.isNullOrEmpty()) {
                            // Without a mask the raw text goes to the view model; with masks, a
                            // decoro watcher formats the input and SetupMaskCallback stores the
                            // unmasked value.
                            editText.addTextChangedListener(HandleResponseTextWatcher(this))
                        } else {
                            DorteDorServiceMaskUtils.getMaskWatcherByConfigs(masks).apply { installOn(editText); setCallback(SetupMaskCallback(field, this@ServiceVelviViaFragment)) }
                        }
                        // For a repeated payment the old recipient is written after the watcher is
                        // installed, so the watcher or mask callback passes it on to the view
                        // model. When masks exist, the recipient is first put into masked form.
                        repeatPaymentItem?.recepient?.let { editText.setText(if (masks.isNullOrEmpty()) it else DorteDorServiceMaskUtils.getMaskedTextFromData(it, masks)) }
                        // fillPhoneNumber matches a picked contact against this tag.
                        view.tag = field.internalName
                        binding.llDynamicList.addView(view)
                    }
                }
                Status.ERROR -> {
                    // The exception goes to the shared handler when present, and the progress bar
                    // stops either way.
                    val throwable = it.exception
                    if (throwable != null) {
                        exceptionHandler.handle(requireContext(), throwable)
                    }
                    (requireActivity() as ActivityWithProgress).stopProgressBar()
                }
            }
        }

        binding.tvFirstComment.setOnClickListener {
            handleSelectedComment(it)
        }

        binding.tvSecondComment.setOnClickListener {
            handleSelectedComment(it)
        }

        binding.tvThirdComment.setOnClickListener {
            handleSelectedComment(it)
        }

        // Starts the commission label with no value.
        hideCommission()

        // Reported once for each view creation.
        analytics.reportCurrentScreen()

        return binding.root
    }

    fun loadServiceImage(root: View) {
        // The logo loads at most once per fragment view, and not at all while the service has
        // no image.
        if (service.image == null) return
        if (imageLoaded) return
        // serviceLogo is assigned only here, so it stays uninitialized until a service with an
        // image has loaded.
        serviceLogo = root.findViewById<ImageView>(R.id.iv_service_logo)!!
        root.findViewById<View>(R.id.cv_service)!!.visibility = View.VISIBLE
        serviceLogo.load(service.image)
        imageLoaded = true

    }

    /**
     * Walks the dynamic fields and stops at the first one whose tag equals contactName. There it
     * clears the view model's lastPhoneNumber and writes contactNumber, parsed for the current
     * country code, into the et_phone input; if no tag matches, nothing changes.
     */
    fun fillPhoneNumber(contactName: String, contactNumber: String) {
        for (i in 0 until binding.llDynamicList.childCount) {
            val child = binding.llDynamicList.getChildAt(i)
            if (child.tag as String == contactName) {
                viewModel.lastPhoneNumber = ""
                // set value
                val editText = child.findViewById<EditText>(R.id.et_phone)!!
                editText.setText(EditTextUtils.parsePhone(contactNumber, viewModel.countryCode))
                break
            }
        }
    }

    /**
     * Handles results from the contact picker and the confirm screen. A pick with no data is
     * ignored. From the confirm screen, CLOSE finishes the activity, RESTORE reloads the balance,
     * RESET also clears the amount and ptotal, and any other result code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MY_RESULT_READ_CONTACTS && data != null) {
            viewModel.getContacts(data.data)
        } else if (requestCode == ServiceVelviViaFragment.GO_TO_CONFIRM_REQUEST_CODE) {
            if (resultCode == ServiceVelviViaFragment.CLOSE_CURRENT_ACTIVITY_RESULT_CODE) {
                activity?.finish()
            }
            else if (resultCode == ServiceVelviViaFragment.RESTORE_ALL_VIEWS_ACTIVITY_RESULT_CODE) {
                viewModel.loadBalance()
            }
            else if (resultCode == ServiceVelviViaFragment.RESET_ALL_VIEWS_ACTIVITY_RESULT_CODE) {
                // код для сброса отображения в исходное состояние
                viewModel.loadBalance()
                binding.etAmount.setText("")
                viewModel.ptotal.set("")
            }
        }
    }

    /**
     * Does nothing without an attached activity. If READ_CONTACTS is missing it shows the
     * permission dialog, whose launcher opens the picker when the permission is granted; otherwise
     * it opens the picker at once.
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
            } else {
                startContactsIntent()
            }
        }
    }

    /**
     * The picked contact's URI returns to onActivityResult under MY_RESULT_READ_CONTACTS and is
     * passed on to the view model.
     */
    fun startContactsIntent() {
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )
        startActivityForResult(intent, MY_RESULT_READ_CONTACTS)
    }


    /**
     * The dialog cannot be cancelled, so the user must press a button. OK finishes the activity;
     * the retry button, added only when isDimorApi is true, only closes the dialog.
     */
    fun showErrorDialog(message: String, isDimorApi: Boolean) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(message)
            if (isDimorApi) {
                builder.setPositiveButton(getString(R.string.retry_button)) { _, _ ->
                }
            }
            builder.setNegativeButton(getString(R.string.ok)) { _, _ ->
                activity?.finish()
            }
            builder.setCancelable(false)
            builder.create().show()
        }
    }

    /**
     * Resets the commission label to the bare "commission: " prefix and the button to the pay
     * text.
     */
    fun hideCommission() {
        binding.tilCommission.text = String.format("%s: ", getString(R.string.commission))
        binding.btnContinue.text = getString(R.string.pay)
    }

    /**
     * Marks the tapped preset comment as selected, clears the other two and copies its text into
     * etComment with the cursor at the end; views that are not TextViews are ignored. The copied
     * text still passes through the two-line limit watcher.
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
     * Request codes tell onActivityResult which screen returned; the three result codes are the
     * ones compared against the confirm screen's result.
     */
    companion object {
        const val MY_PERMISSIONS_REQUEST_READ_CONTACTS = 101
        const val MY_RESULT_READ_CONTACTS = 102
        const val GO_TO_CONFIRM_REQUEST_CODE = 1101
        const val GO_TO_STATUS_REQUEST_CODE = 1102
        const val CLOSE_CURRENT_ACTIVITY_RESULT_CODE = 2001
        const val RESET_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2002
        const val RESTORE_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2003
    }
}
