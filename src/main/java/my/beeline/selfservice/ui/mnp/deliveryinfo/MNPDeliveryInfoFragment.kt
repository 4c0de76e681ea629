/*
 * Collects delivery details for an order through a view model bound to the layout with data
 * binding. Three LiveData streams drive the screen. The first supplies regions for a bottom-sheet
 * city selector. The second reports the order result, which either navigates to a message screen
 * or shows an error. The third reports loading of required data and switches between a progress
 * bar and the form, offering retry on failure. Submitting first checks the street and house fields
 * and only then calls createOrder. Analytics events are logged on entry, on submit and for each
 * order outcome.
 */
package my.beeline.selfservice.ui.mnp.deliveryinfo

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentDeliveryFormBinding
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.dialog.DialogBottomDictionaryRecycler
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.getDictionarySelectorBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.PaymentFormatter
import app.phone.observeLifecycle
import androidx.navigation.ui.setupWithNavController

class MNPDeliveryInfoFragment : BaseFragment() {
    private var binding by observeLifecycle<FragmentDeliveryFormBinding>()

    private val viewModel: MNPDeliveryInfoViewModel by viewModel()
    private val selfServiceAnalytics: AnalyticsTracker by inject()
    /**
     * This list starts empty and is replaced only by successful region results, so opening the
     * selector before regions load shows an empty list.
     */
    private var regionList = arrayListOf<Dictionary>()
    /**
     * The dialog reference is kept so that onStop can dismiss it.
     */
    private var regionsDialog: DialogBottomDictionaryRecycler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model and viewLifecycleOwner, so layout expressions observe
        // LiveData only while the view exists.
        binding = DataBindingUtil.inflate<FragmentDeliveryFormBinding>(
            inflater, R.layout.fragment_delivery_form, container, false).apply {
            viewModel = this@MNPDeliveryInfoFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.toolbar.apply {
            setupWithNavController(navController())
            showToolbarBackIcon(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss avoids an exception when the fragment's state has already been
        // saved by the time onStop runs. Clearing the field drops the reference to the dialog.
        regionsDialog?.dismissAllowingStateLoss()
        regionsDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        observeViewModel()
        with (selfServiceAnalytics) {
            portNumber("Успешная_идентификация")
            portDelivery("Доставка_спопоб_получения_сим")
        }
    }

    private fun initButtons() {
        PaymentFormatter.setupPhoneMask(binding.contactPhone)
        binding.apply {
            selectCity.setOnClickListener(::onRegionFieldClicked)
            createOrder.setOnClickListener(::onSubmitOrderClicked)
        }
    }

    internal fun onRegionFieldClicked(view: View?) {
        showRegionSelector()
    }

    private fun onSubmitOrderClicked(view: View?) {
        // The analytics event is logged and the order created only when both required fields pass
        // the check.
        if (checkMandatoryFields()) {
            selfServiceAnalytics.portDelivery("Заказать_доставку")
            viewModel.createOrder()
        }
    }

    /**
     * Street is checked before house, and the first empty field gets focus. For example, an empty
     * street returns false without checking house. A null value counts as empty. Phone and city
     * are not checked here.
     */
    private fun checkMandatoryFields(): Boolean {
        with (viewModel) {
            if (street.value.isNullOrEmpty()) {
                binding.streetEditText.requestFocus()
                return false
            }
            if (house.value.isNullOrEmpty()) {
                binding.houseNumberEditText.requestFocus()
                return false
            }
        }
        return true
    }

    private fun observeViewModel() {
        viewModel.apply {
            regionsLiveData.observe(viewLifecycleOwner, ::onRegionsLoaded)
            createOrderResult.observe(viewLifecycleOwner, ::onCreateOrderResult)
            necessaryDataLoadingResult.observe(viewLifecycleOwner, ::onNecessaryDataResult)
        }
    }

    private fun onNecessaryDataResult(result: Result<Boolean>?) {
        // On error, a dialog offers retry, which reloads the data, or a way back out of the
        // screen.
        if (result?.status == Status.ERROR) {
            showErrorWithRetry(getExceptionMessage(result.error), ::onRetryNecessaryData, ::dismissErrorAndGoBack)
        }
        // A LOADING status shows the progress bar and hides the form. Any other status, including
        // null, does the opposite.
        binding.progressBar.isVisible = result?.status == Status.LOADING
        binding.scrollView.isVisible = result?.status != Status.LOADING
    }

    internal fun dismissErrorAndGoBack() {
        goBack()
    }

    private fun onRetryNecessaryData() {
        viewModel.getNecessaryData()
    }

    private fun onRegionsLoaded(result: Result<ArrayList<Dictionary>>?) {
        if (result?.status == Status.SUCCESS) {
            // A successful result with null data becomes an empty list. Results that are not
            // successful leave the previous list unchanged.
            regionList = result.data ?: arrayListOf()
        }
    }

    private fun onCreateOrderResult(result: Result<MessageScreen>?) {
        when (result?.status) {
            Status.MESSAGE_SCREEN -> {
                // Resetting the value keeps a later re-observation of this LiveData from
                // delivering MESSAGE_SCREEN again and repeating the navigation.
                viewModel.createOrderResult.value = null
                selfServiceAnalytics.portDelivery("Успешная_заявка_на_доставку")
                navController().navigate(
                    R.id.documentScanMessageFragment,
                    Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                )
            }
            Status.ERROR -> {
                // When the error has no message, an empty failureReason is logged.
                val failureReason = result.error?.message.orEmpty()
                selfServiceAnalytics.portDelivery(
                    "Неуспешная_заявка_на_доставку",
                    arrayListOf<Pair<String, String?>>("failureReason" to failureReason)
                )
                showError(getExceptionMessage(result.error))
            }
            else -> {}
        }
        // This runs for every result, null included, so the submit button only hides while the
        // status is LOADING.
        showProgress(result?.status == Status.LOADING)
    }

    private fun showProgress(inProgress: Boolean) {
        binding.progressView.isVisible = inProgress
        binding.createOrder.isVisible = inProgress.not()
    }

    private fun showRegionSelector() {
        // A new selector is built on each click from the current regionList, and its reference is
        // stored for onStop.
        regionsDialog = requireActivity().getDictionarySelectorBottomSheet(
            regionList, true, ::onRegionSelected
        )
        regionsDialog?.show(childFragmentManager, null)
    }

    private fun onRegionSelected(dictionaryItem: DialogDictionaryItem) {
        viewModel.setCity(dictionaryItem)
    }
}
