/*
 * Shows a delivery order form bound to DeliveryFormViewModel through data binding and reports its
 * outcome through a Listener. Region and reason lists arrive through view model LiveData, are
 * cached in the fragment, and fill bottom sheet selectors whose picks go back to the view model.
 * The create button runs local field checks before asking the view model to create the order. The
 * result then drives the progress bar or is passed to the listener. onCreateView must assign the
 * binding before onViewCreated and the observers use it.
 */
package my.beeline.selfservice.ui.deliveryform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import di.bundleParameters
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentDeliveryFormBinding
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.dialog.DialogBottomDictionaryRecycler
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.getDictionarySelectorBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.PaymentFormatter
import app.phone.observeLifecycle
import app.phone.toPhoneDigits

class DeliveryFormFragment : BaseFragment() {

    /**
     * The view model gets its parameters from the fragment arguments via bundleParameters;
     * create() puts the IS_AUTHORIZED flag into those arguments.
     */
    private val viewModel: DeliveryFormViewModel by viewModel { bundleParameters(arguments) }

    /**
     * Assigned in onCreateView and read only in later callbacks.
     */
    private var binding: FragmentDeliveryFormBinding by observeLifecycle()

    private var regionsDialog: DialogBottomDictionaryRecycler? = null
    private var reasonsDialog: DialogBottomDictionaryRecycler? = null
    /**
     * Both lists start empty and are replaced on each successful load, so a selector opened before
     * loading finishes shows an empty list.
     */
    private var regionList = arrayListOf<Dictionary>()
    private var reasonList = arrayListOf<Dictionary>()

    /**
     * Safe calls are used on it, so with no listener set the result and back events are dropped.
     */
    internal var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_form, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update the views while this view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Any open selector is closed on every pause.
        reasonsDialog?.dismiss()
        regionsDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.delivery)
        observeViewModel()
        initButtons()
    }

    private fun initButtons() {
        PaymentFormatter.setupPhoneMask(binding.contactPhone)
        binding.selectCity.setOnClickListener {
            showRegionSelector()
        }
        binding.selectReason.visibility = View.VISIBLE
        binding.selectReason.setOnClickListener {
            showReasonSelector()
        }
        binding.createOrder.setOnClickListener {
            if (isValid()) viewModel.createOrder()
        }
    }

    /**
     * The checks stop at the first failure and mark only that field. A later branch clears the
     * error of the field checked just before it; for example, reaching the house check clears the
     * street error.
     */
    private fun isValid(): Boolean {
        val p = viewModel.contactPhoneNumber.value.toPhoneDigits()
        val n = viewModel.customerName.value
        return when {
            // At least ten digits are needed after toPhoneDigits, so a nine-digit value such as
            // 123456789 fails here.
            p.isNullOrEmpty() || p.length < 10 -> {
                binding.inputNumber.error = getString(R.string.inappropriate_value)
                false
            }
            // An empty name only fails while the view model shows the name field.
            n.isNullOrEmpty() && viewModel.showPersonNameField -> {
                binding.inputCustomerName.error = getString(R.string.inappropriate_value)
                false
            }
            binding.deliveryStreet.editText?.text.toString().isBlank() -> {
                binding.inputNumber.error = null
                binding.deliveryStreet.error = getString(R.string.inappropriate_value)
                false
            }
            binding.deliveryHouse.editText?.text.toString().isBlank() -> {
                binding.deliveryStreet.error = null
                binding.deliveryHouse.error = getString(R.string.inappropriate_value)
                false
            }
            else -> {
                binding.deliveryHouse.error = null
                true
            }
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they are added again each time the view is
     * created.
     */
    private fun observeViewModel() {
        viewModel.regionsLiveData.observe(viewLifecycleOwner, Observer { onRegionsLoaded(it) })
        viewModel.reasonsLiveData.observe(viewLifecycleOwner, Observer { onReasonsLoaded(it) })
        viewModel.createOrderResult.observe(viewLifecycleOwner, Observer { onCreateOrderResult(it) })
        // On ERROR the retry action reloads the data and the other action asks the listener to go
        // back. Progress shows only while LOADING; the form is visible for any other status, null
        // included.
        viewModel.necessaryDataLoadingResult.observe(viewLifecycleOwner, Observer {
            if (it?.status == Status.ERROR) {
                showErrorWithRetry(it?.error?.message.orEmpty(), {
                    viewModel.getNecessaryData()
                }, {
                    listener?.onBackClicked()
                })
            }
            binding.progressView.visibility = if (it?.status == Status.LOADING) View.VISIBLE else View.GONE
            binding.scrollView.visibility = if (it?.status != Status.LOADING) View.VISIBLE else View.GONE
        })
    }

    private fun onCreateOrderResult(result: Result<*>?) {
        when (result?.status) {
            Status.ERROR -> showError(result?.error?.message)
            Status.MESSAGE_SCREEN -> {
                // The stored value is cleared first, so an observer attached later, such as after
                // the view is recreated, does not get the same message screen again.
                viewModel.createOrderResult.value = null
                result?.messageScreen?.let { listener?.onResult(it) }
            }
            else -> Unit
        }
        // The create button is hidden only while LOADING; a null or any other status shows it.
        showProgress(result?.status == Status.LOADING)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onReasonsLoaded(result: Result<*>?) {
        // A non-success result keeps the current list, and success with null data gives an empty
        // list.
        if (result?.status == Status.SUCCESS) {
            reasonList = result?.data as ArrayList<Dictionary>? ?: arrayListOf()
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun onRegionsLoaded(result: Result<*>?) {
        if (result?.status == Status.SUCCESS) {
            regionList = result?.data as ArrayList<Dictionary>? ?: arrayListOf()
        }
    }

    private fun setCityCode(dialogDictionaryItem: DialogDictionaryItem) {
        viewModel.setCity(dialogDictionaryItem)
    }

    private fun setReasonCode(dialogDictionaryItem: DialogDictionaryItem) {
        viewModel.setReason(dialogDictionaryItem)
    }

    private fun showProgress(inProgress: Boolean) {
        binding.progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.createOrder.visibility = if (!inProgress) View.VISIBLE else View.GONE
    }

    private fun showReasonSelector() {
        // Reasons are selectable only for an authorized user; each tap builds a new dialog and
        // replaces the stored reference.
        if (viewModel.isAuthorized) {
            reasonsDialog = requireActivity().getDictionarySelectorBottomSheet(reasonList, true, ::setReasonCode)
            reasonsDialog?.show(childFragmentManager, null)
        }
    }

    internal fun showRegionSelector() {
        // Regions open only when the view model enables selection.
        if (viewModel.isSelectionEnabled) {
            regionsDialog = requireActivity().getDictionarySelectorBottomSheet(regionList, true, ::setCityCode)
            regionsDialog?.show(childFragmentManager, null)
        }
    }

    interface Listener {
        fun onResult(resultScreen: MessageScreen)
        fun onBackClicked()
    }

    companion object {

        const val IS_AUTHORIZED = "isAuthorized"

        /**
         * The flag in the arguments reaches the view model through bundleParameters.
         */
        fun create(isAuthorized: Boolean) = DeliveryFormFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_AUTHORIZED, isAuthorized)
            }
        }

    }
}
