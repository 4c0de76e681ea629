/*
 * Runs a service payment screen whose state lives in ServicePaymentViewModel, while the fragment
 * wires views, listeners and observers to it. onCreateView hands the view model its API services
 * and content resolver, copies requestCode and the saved phone number into it, starts loading, and
 * then binds observers and click listeners that all reuse this fragment. onActivityResult reads a
 * picked contact's phone numbers into dynamicItems, or reacts to result codes from screen 1101 by
 * finishing, reloading the balance or clearing the amount. Helpers select comment chips, fill a
 * dynamic field by tag, load the service logo once per view and show a blocking error dialog.
 */
package app.beeline.bridge

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import coil.load
import com.google.android.material.textfield.TextInputLayout
import app.binding2.FormBindingBase2
import my.beeline.hub.analytics.ServiceDorteDorAnalytics as FillScreen
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics as NamedScreenG2
import app.velvivia.api.VelviViaApi
import app.network4.TelcoApiService
import app.phone.PaymentFormatter
import app.phone.PhoneConstants
import app.phone.CountryCode
import app.phone.TransferResult
import my.beeline.hub.utils.Event
import app.lifecycle3.ErrorReporter
import app.beeline.forms.GenderChangeHandler
import app.beeline.forms.GenderClickHandler
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.UiFields
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment : Fragment() {


    lateinit var binding: FormBindingBase2
    var paymentRepeatModel: PaymentRepeatModel? = null
    var initialService: ServiceById? = null
    var isAmountValid = false
    lateinit var textInputLayout: TextInputLayout
    lateinit var etContent: EditText
    private lateinit var ivService: ImageView
    lateinit var contactPicker: ActivityResultLauncher<String>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A contact result is read whenever intent data is present, whatever the result code; the
        // 1101 branches below need both codes to match.
        if (requestCode == 102 && data != null) {
            val viewModel = getViewModel()
            val contactUri: Uri? = data.data
            val list = ArrayList<String>()
            val liveData = viewModel.dynamicItems
            var cursor: Cursor? = null
            try {
                if (contactUri != null) {
                    // With a null contact URI, cursor stays null, no rows are read, and an empty
                    // list is still posted after the try body.
                    cursor = viewModel.contentResolver.query(contactUri, null, null, null, null)
                }
                cursor?.use {
                    while (it.moveToNext()) {
                        val idIndex = it.getColumnIndex(ContactsContract.Contacts._ID)
                        val id: String? = if (idIndex != -1) it.getString(idIndex) else null
                        val nameIndex = it.getColumnIndex("display_name")
                        // Overwritten for every row, so the last row's display name is the one
                        // left in lastResult.
                        viewModel.lastResult = if (nameIndex != -1) it.getString(nameIndex) else null
                        val phoneIndex = it.getColumnIndex("has_phone_number")
                        val hasPhone: String? = if (phoneIndex != -1) it.getString(phoneIndex) else null
                        if (id != null) {
                            // A has_phone_number value that is not an integer makes parseInt
                            // throw, which lands in the catch below and posts GENERIC_ERROR
                            // instead of a list.
                            if (hasPhone != null && Integer.parseInt(hasPhone) > 0) {
                                // Phone rows are matched to the contact through the contact_id
                                // selection with the id bound as an argument.
                                val phoneCursor = viewModel.contentResolver.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    "contact_id = ?",
                                    arrayOf(id),
                                    null
                                )
                                if (phoneCursor != null) {
                                    phoneCursor.use {
                                        // Numbers that normalize to the same value are added only once
                                        val seen = HashSet<String>()
                                        while (phoneCursor.moveToNext()) {
                                            val numIdx = phoneCursor.getColumnIndex("data1")
                                            val number: String? = if (numIdx != -1) phoneCursor.getString(numIdx) else null
                                            if (number != null) {
                                                val normalized = PaymentFormatter.normalizePhone(number, viewModel.state)
                                                // The raw number is stored, but duplicates are
                                                // judged on its normalized form under the current
                                                // state; for example, two rows whose numbers
                                                // normalize to the same string give one list entry,
                                                // the first seen, and rows that normalize to an
                                                // empty string are dropped.
                                                if (normalized.length != 0 && !seen.contains(normalized)) {
                                                    list.add(number)
                                                }
                                                seen.add(normalized)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A contact without phone numbers posts the list collected so far
                                // at once; the list is posted again after the loop.
                                liveData.postValue(Event(list))
                            }
                        }
                    }
                }
                liveData.postValue(Event(list))
            } catch (ignored: Throwable) {
                // Any failure while querying or parsing is reported through balanceData rather
                // than dynamicItems.
                viewModel.balanceData.postValue(Event(TransferResult.GENERIC_ERROR))
            }
        } else if (requestCode == 1101 && resultCode == 2001) {
            activity?.finish()
        } else if (requestCode == 1101 && resultCode == 2003) {
            getViewModel().loadBalance()
        } else if (requestCode == 1101 && resultCode == 2002) {
            getViewModel().loadBalance()
            // After the balance reload, both the amount field and titleText are emptied.
            binding.etAmount.setText("")
            getViewModel().titleText.set("")
        }
    }

    private val paymentUseCase: VelviViaApi by inject()
    private val formUseCase: TelcoApiService by inject()

    /**
     * Scoped to this fragment by Koin, so getViewModel returns the same instance across view
     * recreations while the fragment lives.
     */
    private val repeatUseCase: ServicePaymentViewModel by viewModel()

    private val portfolioUseCase: FillScreen by inject()

    private val paymentUseCase2: Lazy<NamedScreenG2> = inject()

    private val paymentUseCase3: Lazy<ErrorReporter> = inject()

    /**
     * Stays -1 unless set before onCreateView; there a value in PhoneConstants.altOperatorCodes
     * switches the phone state to KRG, and 200 enables isEnabled.
     */
    var requestCode = -1
    private var isImageLoaded = false
    internal var lastQuery = ""
    var uiFields = ArrayList<UiFields>()
    var serviceDetails: ServiceById = ServiceById()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens in onCreate because activity result launchers must be registered
        // before the fragment is started. The contract asks for a permission, so launching it
        // takes a permission name.
        contactPicker = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ContactPickerCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_payment, container, false)
        // Reset for each new view so loadServiceImage loads the logo into the fresh layout.
        isImageLoaded = false
        val viewModel = getViewModel()
        // These dependencies are assigned before any load call below so the view model can use
        // them.
        viewModel.paymentUseCase = paymentUseCase
        viewModel.formUseCase     = formUseCase
        viewModel.contentResolver = requireContext().contentResolver
        // requestCode is copied once at view creation; later changes to the fragment field do
        // not reach the view model.
        viewModel.selectedIndex   = requestCode
        if (PhoneConstants.altOperatorCodes.contains(requestCode)) {
            // State set here changes how normalizePhone treats picked contacts and filled fields.
            viewModel.state = CountryCode.KRG
        }

        val service = initialService
        val formatted = PaymentFormatter.formatRussianPhone(viewModel.preferences.phoneNumber)

        viewModel.phoneText.set(formatted)
        viewModel.lastSearch = viewModel.preferences.phoneNumber

        viewModel.observeSelectedService()
        viewModel.loadBalance()
        // With a preset service the view model is fed it directly; otherwise balanceTrigger is
        // fired.
        if (service != null) {
            viewModel.onServiceLoaded(service)
            viewModel.handleLoadingTick()
        } else {
            viewModel.balanceTrigger.postValue(Event(Unit))
        }

        if (viewModel.selectedIndex.toString() == "200") {
            viewModel.isEnabled.set(true)
        }

        binding.setViewModel(getViewModel())
        val amount = binding.etAmount
        amount.addTextChangedListener(DorleRenStore(this))
        // Every observer is tied to viewLifecycleOwner, so it detaches when this view is destroyed
        // and is registered again for the next one.
        getViewModel().phoneLiveData.observe(viewLifecycleOwner, ResultObserver(0, this))
        getViewModel().balanceData.observe(viewLifecycleOwner, BirthDateLambda(0, this))
        getViewModel().errorEvent.observe(viewLifecycleOwner, IssueDateLambda(0, this))
        getViewModel().refreshEvent.observe(viewLifecycleOwner, GenderLambda(0, this))
        getViewModel().formData.observe(viewLifecycleOwner, ChangePasswordViewModel(0, this))
        getViewModel().dynamicItems.observe(viewLifecycleOwner, GenderClickHandler(1, this))
        getViewModel().accountName.observe(viewLifecycleOwner, GenderChangeHandler(1, this))
        getViewModel().accountStatus.observe(viewLifecycleOwner, PricePlanPaymentHolder(0, this))
        getViewModel().serviceDetails.observe(viewLifecycleOwner, AddAccountClickListener(0, this))
        getViewModel().searchResult.observe(viewLifecycleOwner, AccountRowClickListener(0, this))

        val comment = binding.etComment
        comment.addTextChangedListener(LineLimitWatcher(this))
        val touch = ScrollOnTouchListener(this)
        binding.etComment.setOnTouchListener(touch)

        getViewModel().balanceLiveData.observe(viewLifecycleOwner, StateObserver(0, this))

        val bonusChecked = SimpleClickListener(0, this)
        binding.monthOnly.setOnClickListener(bonusChecked)
        val bonusConfirmed = MultiClickListener(0, this)
        binding.sublimeOnly.setOnClickListener(bonusConfirmed)
        val transferStarted = FragmentClickListener(0, this)
        binding.totalOnly.setOnClickListener(transferStarted)

        bindLabels()
        portfolioUseCase.reportCurrentScreen()
        return binding.root
    }


    fun getViewModel(): ServicePaymentViewModel {
        return repeatUseCase
    }


    /**
     * Does nothing unless the view is a TextView. The clicked chip is marked selected, the other
     * two are cleared by id, and its text is copied into the comment field with the cursor placed
     * after the last character.
     */
    fun selectChip(rewardsChip: View) {
        if (rewardsChip is TextView) {
            (rewardsChip as View).isSelected = true
            when ((rewardsChip as View).id) {
                R.id.tv_first_comment -> {
                    binding.sublimeOnly.isSelected = false
                    binding.totalOnly.isSelected = false
                }
                R.id.tv_second_comment -> {
                    binding.monthOnly.isSelected = false
                    binding.totalOnly.isSelected = false
                }
                R.id.tv_third_comment -> {
                    binding.sublimeOnly.isSelected = false
                    binding.monthOnly.isSelected = false
                }
            }
            val text = (rewardsChip as TextView).text.toString()
            binding.etComment.setText(text)
            val textChip = (rewardsChip as TextView).text.length
            binding.etComment.setSelection(textChip)
        }
    }


    fun bindLabels() {
        // Appends a colon and space to the label; a label "Amount" becomes "Amount: ".
        val notice = "%s: ".format(getString(R.string.service_amount_label))
        binding.tvAmountLabel.text = notice
        val payment = getString(R.string.service_payment_label)
        binding.tvPaymentLabel.text = payment
    }

    /**
     * Each child of fieldsContainer must carry a String tag, as the cast throws otherwise; the
     * first child whose tag equals fieldName must contain et_phone, receives the normalized value,
     * and ends the search, and no match changes nothing.
     */
    fun fillField(fieldName: String, fieldValue: String) {
        for (i in 0 until binding.fieldsContainer.childCount) {
            val child = binding.fieldsContainer.getChildAt(i)
            val groupTag = child.tag as String
            if (groupTag == fieldName) {
                // lastQuery is cleared before the field text is set.
                getViewModel().lastQuery = ""
                val phoneLine = child.findViewById<EditText>(R.id.et_phone)!!
                phoneLine.setText( PaymentFormatter.normalizePhone(fieldValue, getViewModel().state))
                return
            }
        }
    }

    /**
     * Loads the service image at most once per fragment view, and only when the service has an
     * image.
     */
    fun loadServiceImage(root: View) {
        if (serviceDetails.image != null && !isImageLoaded) {
            // ivService is assigned only here, so it is usable only after a successful load.
            ivService = root.findViewById<ImageView>(R.id.iv_service_logo)!!
            root.findViewById<View>(R.id.cv_service)!!.visibility = View.VISIBLE
            ivService.load(serviceDetails.image)
            isImageLoaded = true
        }
    }

    fun showErrorDialog(errorTxt: String, cancelPayment: Boolean) {
        // Returns silently when the fragment is not attached to a context.
        val ctx = context ?: return
        val dialogBuilder =
            AlertDialog.Builder(ctx)
        dialogBuilder.setMessage(errorTxt)
        // The cancel button is added only when cancelPayment is true; the call button is always
        // present.
        if (cancelPayment) {
            dialogBuilder.setNegativeButton(getString(R.string.cancel), PayByBalanceCallback(this))
        }
        dialogBuilder.setPositiveButton(getString(R.string.call_us), ErrorDialogClickListener(0, this))
        // Back and outside taps cannot close the dialog, so it ends only through one of its
        // buttons.
        dialogBuilder.setCancelable(false)
        dialogBuilder.create().show()

    }

}
