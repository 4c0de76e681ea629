/*
 * Builds a payment form for a fixed service id, prefills the amount from a repeat model, and
 * passes the filled form to a confirmation activity. onCreateView gives Sim2AtmViewModel its
 * injected APIs, calls init, then subscribes to the view model's events. Service loading results
 * arrive in handleServiceResource, which shows progress or an error dialog. When the view model
 * emits goToConfirmPage, the dynamic field rows are checked and copied into uiFields, which go
 * with the form data to the confirm activity under request code 1101. onActivityResult then reacts
 * to that activity's result codes by closing the host activity or reloading the balance.
 */
package app.velvivia.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import android.widget.Toast
import app.callbacks5.AmountTextWatcher
import app.click.ClickHandler
import com.google.android.material.textfield.TextInputLayout
import my.beeline.hub.databinding.FragmentSim2atmBinding
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.network.API
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.utils.CountryCode
import app.phone.PaymentFormatter
import app.phone.PhoneConstants
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaActivity
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.showToast
import app.ui.sheetpager.PayViewPagerBottomSheet

class PaymentRepeatFragment : Fragment() {
    lateinit var binding: FragmentSim2atmBinding
    var callback: PayViewPagerBottomSheet? = null

    /**
     * Injected lazily; the instance is resolved only when value is read in onCreateView and handed
     * to the view model.
     */
    val firstServiceLazy: Lazy<DorteDorAPI> = inject()

    val secondServiceLazy: Lazy<API> = inject()

    val viewModelLazy: Lazy<Sim2AtmViewModel> = viewModel()
    val errorHandlerLazy: Lazy<ExceptionHandler> = inject()

    var uiFields: ArrayList<UiFields> = arrayListOf()
    var service: ServiceById = ServiceById()
    /**
     * Read once in onCreateView, so it must be assigned before the view is created for its amount
     * to prefill the field.
     */
    var paymentRepeat: PaymentRepeatModel? = null
    val viewModel: Sim2AtmViewModel
        get() = viewModelLazy.value
    /**
     * Used both as the view model's service id and as the operator id in phone validation.
     */
    val sumLimit = 52
    // Set by ServiceFieldsObserver from the inflated field rows before it uses them.
    lateinit var titleView: TextView
    lateinit var amountLayout: TextInputLayout
    lateinit var amountInput: EditText
    lateinit var iconView: ImageView
    var adapter: ArrayAdapter<String>? = null
    var isPending: Boolean = false
    val maxLength = 18

    /**
     * Only results for request code 1101, the confirm activity started in goToConfirmPage, are
     * handled. 2001 finishes the host activity and 2003 reloads the balance. 2002 also clears the
     * amount in both the input and the view model's pamount so they stay in step. Other codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1101 && resultCode == 2001) {
            activity?.finish()
        } else if (requestCode == 1101 && resultCode == 2003) {
            viewModel.loadBalance()
        } else if (requestCode == 1101 && resultCode == 2002) {
            viewModel.loadBalance()
            binding.etAmount.setText("")
            viewModel.pamount.set("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim2atm, container, false)

        // The APIs, content resolver, service id and country code are all assigned before init()
        // runs, so init sees the final values.
        viewModel.api = firstServiceLazy.value
        viewModel.mainApi = secondServiceLazy.value
        viewModel.contentResolver = requireContext().contentResolver

        val serviceId = sumLimit
        viewModel.serviceId = serviceId
        // Only ids in altOperatorCodes switch to KRG; otherwise the view model keeps its own
        // country code.
        if (serviceId in PhoneConstants.altOperatorCodes) {
            viewModel.countryCode = CountryCode.KRG
        }

        viewModel.init()
        binding.viewModel = viewModel

        // The amount passes through toInt before becoming text, so the field is given a whole
        // number.
        paymentRepeat?.amount?.let {
            viewModel.pamount.set(it.toInt().toString())
        }

        setLabels()

        // Every edit of the amount is passed to amountChanged.
        val amountTextWatcher: TextWatcher = AmountTextWatcher { viewModel.amountChanged(it) }
        binding.etAmount.addTextChangedListener(amountTextWatcher)

        // These observers take their content through getContentIfNotHandled, so each toast, dialog
        // or navigation fires once per event.
        viewModel.onError.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() } }
        viewModel.onErrorWithType.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { type -> errorHandlerLazy.value.handleErrorType(requireContext(), type) } }
        viewModel.onErrorWithDialog.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { showErrorDialog(getString(R.string.common_error), true) } }
        viewModel.successCommissionCreate.observe(viewLifecycleOwner) { if (it.getContentIfNotHandled() != null) binding.tilCommission.visibility = View.VISIBLE }
        viewModel.goToConfirmPage.observe(viewLifecycleOwner) { goToConfirmPage(it) }
        viewModel.onBtnTextChanged.observe(viewLifecycleOwner) { if (it.getContentIfNotHandled() != null) binding.btnContinue.setText(getString(R.string.login_f)) }
        // Unlike its neighbours this observer uses peekContent, and its full commission text
        // replaces the prefix written by setLabels.
        viewModel.onCommissionChanged.observe(viewLifecycleOwner) { it.peekContent()?.let { b -> binding.tilCommission.setText(String.format("%s: %s ₸", getString(R.string.commission), b)) } }
        viewModel.onServiceDetailsLoaded.observe(viewLifecycleOwner, ServiceFieldsObserver(this))
        binding.btnHowitworks.setOnClickListener(ClickHandler(1, this))
        // Service loading results reach handleServiceResource here; ResourceObserver with kind 0
        // calls the same method.
        viewModel.resourceServiceById.observe(viewLifecycleOwner) { handleServiceResource(it) }

        return binding.root
    }




    /**
     * LOADING shows progress and SUCCESS hands the data on; on ERROR the progress is hidden before
     * a dialog is chosen.
     */
    fun handleServiceResource(res: Resource<ServiceById?>) {
        when (res.status) {
            Status.LOADING -> viewModel.showProgress()
            Status.SUCCESS -> {
                // The built view model's limit checks (null or 0: no limit), the null-data
                // dialog event and the first-launch counter (busy clears after two replies).
                viewModel.handleAllData(res.data)
                viewModel.handleInitialLoading()
            }
            Status.ERROR -> {
                viewModel.hideProgress()
                // A DorteDorApiException with code SERVICE_INACTIVE and a user message shows that
                // message with only a close button. Every other error, including other exception
                // types, shows the generic load failure with a retry button.
                if (res.exception is DorteDorApiException) {
                    val exception = res.exception
                    if (exception.error?.exceptionCode == "SERVICE_INACTIVE" && exception.error!!.userMessage != null) {
                        exception.error?.userMessage?.let { showErrorDialog(it, false) }
                    } else {
                        showErrorDialog(getString(R.string.failed_load_data), true)
                    }
                } else {
                    showErrorDialog(getString(R.string.failed_load_data), true)
                }
            }
        }
    }

    /**
     * The event's content is taken once, so if a check below stops the flow, the same event is not
     * replayed; a new one must be emitted.
     */
    fun goToConfirmPage(event: Event<ServiceFormData>) {
        event.getContentIfNotHandled()?.let { data ->
            val userData = data
            val viewGroup: ViewGroup = binding.llDynamicList
            (0..(viewGroup.childCount - 1)).map { viewGroup.getChildAt(it) }.forEach {
                val tag = it.tag as String
                val uiField = uiFields.find { f -> f.internalName.equals(tag, false) }
                uiField?.let { uF ->
                    val mID = sumLimit
                    // Phone fields are checked against the phone format of the operator's country
                    if (uF.internalName.equals("Phone number", false) || PhoneConstants.operatorCodes.contains(mID)) {
                        val input = it.findViewById<EditText>(R.id.phoneField)!!
                        val inputValue = input.text.toString()
                        val clean = inputValue.trim()
                        // Example: when mID is not in altOperatorCodes the number must pass the
                        // KZT check, and when it is, the KRG check. On failure the field name is
                        // toasted and return leaves goToConfirmPage, because forEach and let are
                        // inline. No confirm page opens, and fields handled earlier keep their new
                        // input.
                        val validRegex = PaymentFormatter.isValidPhone(clean, app.phone.CountryCode.KZT)
                        val isWhitelisted = PhoneConstants.altOperatorCodes.contains(mID)
                        if (!validRegex && !isWhitelisted) {
                            requireContext().showToast("${getString(R.string.normalize_err)} ${uF.name}")
                            return
                        } else if (!PaymentFormatter.isValidPhone(clean, app.phone.CountryCode.KRG) && isWhitelisted) {
                            requireContext().showToast("${getString(R.string.normalize_err)} ${uF.name}")
                            return
                        }
                        uF.localUsersInput = inputValue.trim()
                    } else {
                        val minLen = uF.minLength
                        val maxLen = uF.maxLength
                        val avs = uF.allowedValues

                        if (avs.isNullOrEmpty()) {
                            val input = it.findViewById<EditText>(R.id.textField)!!
                            val inputValue = input.text.toString()
                            val clean = inputValue.trim()

                            // A null minLength or maxLength means no bound on that side. Example:
                            // with minLength 3, the input " ab " trims to "ab", length 2, and is
                            // rejected.
                            if (clean.isEmpty() || ((minLen != null && clean.length < minLen) || (maxLen != null && clean.length > maxLen))) {
                                requireContext().showToast("${getString(R.string.normalize_err)} ${uF.name}")
                                return
                            }

                            // The trimmed text that was validated is stored.
                            uF.localUsersInput = clean
                        } else {
                            // Fields with allowedValues are read from a spinner, so the row for
                            // such a field must contain one.
                            val spinner = it.findViewById<Spinner>(R.id.spinner)!!
                            uF.localUsersInput = spinner.selectedItem.toString()
                        }
                    }
                }
            }

            // The amount field takes the etAmount text untrimmed, not text from a dynamic row.
            uiFields.find { f -> f.internalName.equals("AmountRange", false) }
                ?.let { uF ->
                    uF.localUsersInput = binding.etAmount.text.toString()
                }

            // The same uiFields list, now holding the user input, is attached to the form data.
            userData.uiFields = uiFields

            // A comment is sent only when the comment field is shown.
            if (viewModel.showCommentField.get())
                userData.comment = binding.etComment.text.toString().trim()
            service.title?.let {
                userData.serviceName = it.toString()
            }

            // Request code 1101 is the one onActivityResult checks.
            startActivityForResult(
                CustomServiceConfirmVelviViaActivity.createIntent(
                    requireContext(),
                    userData,
                    false
                ),
                1101
            )
        }
    }

    /**
     * These are starting texts; the commission and button observers in onCreateView overwrite them
     * when their events arrive.
     */
    fun setLabels() {
        binding.tilCommission.text = String.format("%s: ", getString(R.string.top_up_account))
        binding.btnContinue.text = getString(R.string.pay)
    }

    /**
     * Nothing is shown if the fragment has no context. The dialog can't be cancelled, so the user
     * must pick close or, when isRetry is true, try again.
     */
    fun showErrorDialog(message: String, isRetry: Boolean) {
        context?.let {
            val builder = AlertDialog.Builder(it)
                .apply {
                    setMessage(message)

                    if (isRetry) {
                        setPositiveButton(getString(R.string.try_again), DialogClickHandler(0, this@PaymentRepeatFragment))
                    }

                    setNegativeButton(getString(R.string.close), DialogDismissFinishListener(this@PaymentRepeatFragment))
                    setCancelable(false)
                }

            val dialog = builder.create()
            dialog.show()
        }
    }

}
