/*
 * Collects delivery details for a purchased SIM number and submits the order. The Koin-provided
 * view model holds the form fields, the region list, the order result and the initial data load.
 * This fragment checks the required fields, sends analytics, then asks the view model to create
 * the order. It reacts to the view model's LiveData by showing progress, errors with retry, or
 * navigating to a message screen on success. The region picker is a bottom sheet that uses the
 * region list the view model delivered.
 */
package my.beeline.selfservice.ui.buynumber.deliveryinfo

import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import app.analytics3.AnalyticsTracker as SelfServiceAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import kz.brivarix.odp.R
import my.beeline.selfservice.databinding.FragmentDeliveryFormBinding
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.dialog.DialogBottomDictionaryRecycler
import my.beeline.selfservice.ui.getDictionarySelectorBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import utils.PhoneMask
import utils.autoCleared

class DeliveryInfoFragment : BaseFragment() {
    /**
     * The fragment's arguments bundle is passed into the view model's constructor through Koin
     * parameters.
     */
    private val viewModel: DeliveryInfoNumberPurchaseViewModel by viewModel { parametersOf(arguments) }

    /**
     * Stays empty until the regions load succeeds, so opening the selector earlier shows an empty
     * list.
     */
    private var regionList: ArrayList<Dictionary> = ArrayList()
    private var regionsDialog: DialogBottomDictionaryRecycler? = null

    private val numberPurchaseAnalytics: NumberPurchaseAnalytics by inject()
    private val selfServiceAnalytics: SelfServiceAnalytics by inject()

    private var binding by autoCleared<FragmentDeliveryFormBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_form, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the toolbar is bound to the current NavController each
        // time the screen returns.
        with(binding.toolbar) {
            setupWithNavController(findNavController())
            showToolbarBackIcon(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissed with state loss allowed because onStop can run after state is saved. Nulling
        // the field means the next tap builds a new sheet.
        regionsDialog?.dismissAllowingStateLoss()
        regionsDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initButtons()
        observeViewModel()
    }

    /**
     * Street is checked before house and only the first empty field gets focus. If both are empty,
     * focus goes to the street input. A field that holds only spaces passes the check.
     */
    private fun checkMandatoryFields(): Boolean {
        when {
            viewModel.street.value.isNullOrEmpty() -> {
                binding.streetInput.requestFocus()
                return false
            }
            viewModel.house.value.isNullOrEmpty() -> {
                binding.houseInput.requestFocus()
                return false
            }
            else -> return true
        }
    }

    private fun initButtons() = with(binding) {
        PhoneMask.install(contactPhone)
        regionSelector.setOnClickListener { showRegionSelector() }
        orderButton.setOnClickListener {
            // Analytics events fire only after validation passes, just before the order request.
            if (checkMandatoryFields()) {
                numberPurchaseAnalytics.deliveryDeliverySim()
                selfServiceAnalytics.trackEvent("Заказать_доставку")
                this@DeliveryInfoFragment.viewModel.createOrder()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            regionsLiveData.observe(viewLifecycleOwner) { event ->
                if (event?.status == Status.SUCCESS) {
                    regionList = event.data ?: ArrayList()
                }
            }
            createOrderResult.observe(viewLifecycleOwner) { event ->
                when (event?.status) {
                    Status.MESSAGE_SCREEN -> {
                        // Clearing the value stops LiveData from replaying the success to a new
                        // observer when the view is recreated. Without it, coming back to this
                        // screen would navigate to the message screen again.
                        createOrderResult.value = null
                        selfServiceAnalytics.trackEvent("Успешная_заявка_на_доставку")
                        val screenContent = Bundle().apply {
                            putParcelable("screenContent", event.messageScreen)
                        }
                        findNavController().navigate(R.id.messageFragment, screenContent)
                    }
                    Status.ERROR -> {
                        // When the error has no message, the failure reason is sent as an empty
                        // string.
                        val errorMessage = event.error?.message ?: ""
                        selfServiceAnalytics.trackEvent("Неуспешная_заявка_на_доставку",
                            mapOf("failureReason" to errorMessage)
                        )
                        showError(getExceptionMessage(event.error))
                    }
                    else -> {}
                }
                // This runs for every emission, including the null set above. So progress hides
                // and the order button shows again after success or error.
                showProgress(event?.status == Status.LOADING)
            }
            necessaryDataLoadingResult.observe(viewLifecycleOwner) { event ->
                if (event?.status == Status.ERROR) {
                    // Retry reloads the required data, and the second action leaves the screen.
                    showErrorWithRetry(
                        getExceptionMessage(event.error),
                        { getNecessaryData() },
                        { goBack() }
                    )
                }
                // A null event counts as not loading, so the content is shown.
                binding.loadingLayout.isVisible = event?.status == Status.LOADING
                binding.contentLayout.isVisible = event?.status != Status.LOADING
            }
        }
    }

    private fun showProgress(show: Boolean) {
        binding.progressBar.isVisible = show
        binding.orderButton.isGone = show
    }

    private fun showRegionSelector() {
        regionsDialog = getDictionarySelectorBottomSheet(requireActivity(), regionList, true) {
            // The chosen dictionary entry is stored through the view model's setCity.
            viewModel.setCity(it)
        }
        regionsDialog?.show(childFragmentManager, null)
    }
}
