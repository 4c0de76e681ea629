/*
 * Shows a delivery form for ordering a SIM, backed by a DeliveryInfoNumberPurchaseViewModel that
 * Koin builds from the fragment arguments. onCreateView inflates the data-bound layout and binds
 * the view model, then onViewCreated wires the buttons and subscribes to three LiveData streams
 * and one flow. The order button calls the view model only when street and house are filled, and
 * the flow's success result decides between following a deep link and opening the SIM order
 * screen. Regions cached from regionsLiveData feed the bottom-sheet selector, whose dialog is
 * dismissed in onStop.
 */
package my.beeline.selfservice.ui.new_.welrenor

import org.koin.core.parameter.parametersOf
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.setupWithNavController
import app.phone.PaymentFormatter
import app.phone.observeLifecycle
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentDeliveryFormBinding
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.deliveryinfo.DeliveryInfoNumberPurchaseViewModel
import my.beeline.selfservice.ui.dialog.DialogBottomDictionaryRecycler
import my.beeline.selfservice.ui.getDictionarySelectorBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DeliveryInfoFragmentOld : BaseFragment() {

    /**
     * Checks street before house and focuses the first empty one, so with both empty only the
     * street field gets focus; a null value counts as empty.
     */
    private fun checkMandatoryFields(): Boolean {
        if (viewModel.street.value.isNullOrEmpty()) {
            binding.streetEditText.requestFocus()
            return false
        }

        if (viewModel.house.value.isNullOrEmpty()) {
            binding.houseNumberEditText.requestFocus()
            return false
        }

        return true
    }

    private val viewModel by viewModel<DeliveryInfoNumberPurchaseViewModel> {
        parametersOf(arguments)
    }

    private var regionsDialog: DialogBottomDictionaryRecycler? = null
    /**
     * Starts empty, so opening the selector before regions arrive shows an empty list.
     */
    private var regionList: ArrayList<Dictionary> = arrayListOf()

    private var binding: FragmentDeliveryFormBinding by observeLifecycle()

    private fun initButtons() {
        val phoneSlots = PaymentFormatter.russianPhoneSlots
        with(binding) {
            PaymentFormatter.setupPhoneMask(contactPhone)
            selectCity.setOnClickListener { showRegionSelector() }
            // The qualified this is needed because inside with(binding) a bare viewModel would
            // resolve to the binding's own viewModel property.
            createOrder.setOnClickListener {
                if (checkMandatoryFields()) {
                    this@DeliveryInfoFragmentOld.viewModel.createASimOrder()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.regionsLiveData.observe(viewLifecycleOwner) { result ->
            if (result?.status == Status.SUCCESS) {
                // A successful result with null data replaces the cached list with an empty one.
                regionList = result.data ?: arrayListOf()
            }
        }
        viewModel.createOrderResult.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Cleared before navigating so that a new observer does not receive this
                    // MESSAGE_SCREEN result again and repeat the navigation.
                    viewModel.createOrderResult.value = null
                    val args = Bundle().apply {
                        putParcelable("screenContent", result.messageScreen)
                    }
                    navController().navigate(R.id.action_go_to_number_purchase_status, args)
                }
                Status.ERROR -> showError(getExceptionMessage(result.error))
                else -> {
                }
            }

            // A null result counts as not loading, so the progress bar is hidden after the reset
            // above.
            showProgress(result?.status == Status.LOADING)
        }
        // Collection is suspended while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.orderASimResult.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Resets the flow to Result.empty() and falls through to the navigation
                        // below; ERROR and every other status return early.
                        viewModel.orderASimResult.emit(Result.empty())
                    }

                    Status.ERROR -> {
                        showError(getExceptionMessage(it.error))
                        showProgress(it.status == Status.LOADING)
                        return@collect
                    }

                    else -> {
                        showProgress(it.status == Status.LOADING)
                        return@collect
                    }
                }

                val redirectUrl = it.data?.pages?.firstOrNull()?.url
                val pageType = it.data?.pages?.firstOrNull()?.pageType
                // Only the first page is read: a REQUEST page follows its URL as a deep link,
                // while any other type, including null data, opens simOrderFragment with the
                // result data.
                if (pageType == "REQUEST") {
                    if (redirectUrl != null) {
                        navController().navigate(Uri.parse(redirectUrl))
                    } else {
                        showError("Нет диплинка, тестовое сообщение")
                    }

                } else {
                    val args = Bundle().apply {
                        putParcelable("screenContent", it.data)
                    }
                    navController().navigate(R.id.simOrderFragment, args)
                }
                // Only SUCCESS reaches this line, so this always hides the progress bar and shows
                // the button again.
                showProgress(it.status == Status.LOADING)
            }
        }
        // On ERROR the user can retry through getNecessaryData or leave via goBack; while loading,
        // progressView replaces the scroll view.
        viewModel.necessaryDataLoadingResult.observe(viewLifecycleOwner) { result ->
            if (result?.status == Status.ERROR) {
                showErrorWithRetry(
                    message = getExceptionMessage(result.error),
                    onRetry = { viewModel.getNecessaryData() },
                    onCancel = { goBack() }
                )
            }
            with(binding) {
                progressView.isVisible = result?.status == Status.LOADING
                scrollView.isVisible = result?.status != Status.LOADING
            }
        }
    }

    /**
     * The button is hidden while the progress bar shows, so the order cannot be submitted again
     * during a request.
     */
    private fun showProgress(inProgress: Boolean) {
        binding.progressBar.isVisible = inProgress
        binding.createOrder.isGone = inProgress
    }

    private fun showRegionSelector() {
        // Each call builds a new dialog from the current regionList, and the picked item goes to
        // viewModel.setCity.
        regionsDialog = requireActivity().getDictionarySelectorBottomSheet(
            list = regionList,
            isCancelable = true,
            setItem = { viewModel.setCity(it) },
        )
        regionsDialog?.show(childFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_form, container, false)
        binding.viewModel = viewModel
        // Lets the layout's bindings observe the view model's LiveData for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-links the toolbar to the nav controller on every resume.
        binding.toolbar.setupWithNavController(navController())
        showToolbarBackIcon(binding.toolbar)
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw after state is
        // saved; clearing the field lets the next open build a fresh dialog.
        regionsDialog?.dismissAllowingStateLoss()
        regionsDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        observeViewModel()
    }
}
