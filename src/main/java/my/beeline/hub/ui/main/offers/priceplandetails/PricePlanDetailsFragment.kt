/*
 * Shows the details of one offer given through newInstance, which stores its OfferData in a field
 * that must be set before the view is created, since onViewCreated only initializes the view model
 * and labels the connect button when an offer is present. The view model drives the screen: the
 * fragment observes its LiveData streams, unwrapping the one-shot events through
 * getContentIfNotHandled, and writes each value into the view binding. Both buttons send their
 * clicks back to viewModel.onConnectClick, and the outcome returns through those same streams as a
 * payment, a URL, a disconnect dialog, a roaming dialog or a finished activity. Price data from
 * sendOffer fills the fee, date and included services areas in setPrice.
 */
package my.beeline.hub.ui.main.offers.priceplandetails

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.R
import tariff.AccessType
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.PricePlanDetailsAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.Price
import my.beeline.hub.data.ConfirmDialogEnums
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.custom.ActionEnumText
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.metrics.MetricsData
import my.beeline.hub.data.models.offers.ConfirmDialogBody
import my.beeline.hub.data.models.offers.RoamingCountries
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentPriceplanDetailsBinding
import my.beeline.hub.dynamic_feature.PaymentFacade
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import ui.dialog.ConfirmBodyDialog
import my.beeline.hub.ui.main.offers.priceplan.viewholders.factory.PricePlanViewHolderFactory
import my.beeline.hub.ui.roaming.countries.RoamingCountriesDialog
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PricePlanDetailsFragment : BaseFragment() {
    private val preferences by inject<Preferences>()
    private val exceptionHandler by inject<ExceptionHandler>()
    /**
     * Resolved lazily through Koin on first access, which happens inside onViewCreated.
     */
    val viewModel by viewModel<PricePlanDetailsViewModel>()
    private val analyticsReporter by inject<AnalyticsReporter>()
    /**
     * Assigned in onCreateView and read by every handler below; those handlers are registered
     * against viewLifecycleOwner, so they run only while the view exists.
     */
    private var mBinding: FragmentPriceplanDetailsBinding by autoCleaned()
    /**
     * Set only by newInstance; when it is null, onViewCreated skips viewModel.init, the connect
     * button label and the offerAdd analytics event.
     */
    private var offerData: OfferData? = null
    private lateinit var adapterIncludedServices: IncludedServicesAdapter
    private var bundlesAdapter: DisplayAdapter? = null
    /**
     * Resolved once in onAttach, where a Context is first available; handleConnectIsEnabled uses
     * it for the enabled text color and grayColor for the disabled one.
     */
    private var blackColor = 0
    private var grayColor = 0

    /**
     * Not set by newInstance, so it stays false unless assigned on the instance before
     * onViewCreated; it goes to viewModel.init and chooses the connect button label.
     */
    var isMyPriceplan = false
    private val pricePlanAnalytics by inject<PricePlanDetailsAnalytics>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        blackColor = ContextCompat.getColor(context, R.color.black)
        grayColor = ContextCompat.getColor(context, R.color.gray_alto)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentPriceplanDetailsBinding.inflate(inflater, container, false)
        this.mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from the offer, falling back to a default MetricsData when no offer was supplied.
        val metricsData = offerData?.let {
            MetricsData(
                itemId = it.itemId,
                offerType = it.getofferType(),
                value = it.productPriceValue,
                currency = "KZT",
                score = it.getblsScore(),
                blsPosition = it.getblsPosition()
            )
        } ?: MetricsData()
        offerData?.also {
            val isConnectedRedirect = it.isConnected && it.isOfferTypeRedirect
            viewModel.init(it, isMyPriceplan, localizationManager.getString("unlimited"))
            // For another plan the label is connect when not connected and disconnect when
            // connected; for the user's own plan it is the action's name, which may be null.
            // Example: isMyPriceplan false and isConnected true give the disconnect string.
            mBinding.btnConnect.text = when {
                !isMyPriceplan && !it.isConnected -> localizationManager.getString("connect")
                !isMyPriceplan && it.isConnected -> localizationManager.getString("disconnect")
                isMyPriceplan -> it.action?.name
                else -> localizationManager.getString("connect")
            }
            analyticsReporter.reportEvent(
                Event(
                    name = AppMetricsEnums.offerAdd.id
                )
            )
        }
        // Starts empty; rows arrive later from viewModel.bundles, which replaces the whole list
        // through update.
        bundlesAdapter = DisplayAdapter(mBinding.bundlesRv, PricePlanViewHolderFactory(), mutableListOf())
        val bundlesLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.bundlesRv.apply {
            adapter = bundlesAdapter
            layoutManager = bundlesLayoutManager
        }
        adapterIncludedServices = IncludedServicesAdapter()

        with(mBinding) {
            rvIncludedServices.adapter = adapterIncludedServices
            rvIncludedServices.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // The view model posts single events: each is handled once, the offer's product price for the fee.
        viewModel.sendOffer.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { offer -> handleSendOffer(offer.product?.price) } }
        // Unlike its neighbours this is not unwrapped as a single event, so every value delivered
        // to the observer finishes the host activity.
        viewModel.openMainActivity.observe(viewLifecycleOwner, ::handleOpenMainActivity)
        viewModel.openPaymentWithAmount.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::handleOpenPayment) }
        viewModel.openUrl.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::handleOpenUrl) }
        viewModel.openDialogDisconnect.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::handleOpenDialogDisconnect) }
        viewModel.roamingCountries.observe(viewLifecycleOwner) {
            // Progress follows the request state: it is shown only while LOADING and hidden for
            // SUCCESS, ERROR or a null value.
            if (it?.status == Status.LOADING) viewModel.showProgress() else viewModel.hideProgress()
            when (it?.status) {
                Status.SUCCESS -> {
                    val dialog = RoamingCountriesDialog.create(it.data as RoamingCountries)
                    dialog.show(childFragmentManager, "RoamingCountriesDialog")
                    // A connect tap inside the roaming dialog takes the same view model path as
                    // the screen's own buttons.
                    dialog.setOnConnectButtonListener {
                        viewModel.onConnectClick()
                    }
                }
                // An ERROR without an exception is ignored.
                Status.ERROR -> it.exception?.let { error -> exceptionHandler.handle(requireContext(), error) }
                else -> {
                }
            }
        }
        viewModel.bonusLongDescription.observe(viewLifecycleOwner, ::handleBonusLongDescription)
        viewModel.bundles.observe(viewLifecycleOwner) { bundlesAdapter?.update(it.toMutableList()) }
        viewModel.isSebMember.observe(viewLifecycleOwner, ::handleSebMember)
        viewModel.connectIsEnabled.observe(viewLifecycleOwner, ::handleConnectIsEnabled)
        viewModel.connectVisibility.observe(viewLifecycleOwner, ::handleConnectVisibility)
        viewModel.isMyPriceplan.observe(viewLifecycleOwner, ::handleIserMyPriceplan)
        viewModel.btnActionText.observe(viewLifecycleOwner, ::handleBtnActionText)
        viewModel.progressLiveData.observe(viewLifecycleOwner, ::handleProgress)
        // Both buttons call the same view model method; what follows arrives through the streams
        // observed above.
        mBinding.btnConnect.setOnClickListener {
            viewModel.onConnectClick()
        }
        mBinding.btnAction.setOnClickListener {
            viewModel.onConnectClick()
        }
        // Swallows clicks so the content under the progress overlay stays untouchable
        mBinding.loadingProgress.root.setOnClickListener {}
        pricePlanAnalytics.reportCurrentScreen()
        // Only B2B viewers of their own plan lose the payment row here; handleIserMyPriceplan also
        // writes this row's visibility, so whichever runs last decides it.
        if (preferences.viewType == AccessType.B2B) {
            if (isMyPriceplan)
                mBinding.llOfferPaymentActions.visibility = View.GONE
        }
    }

    private fun handleSendOffer(price: Price?) {
        setPrice(price)
    }

    private fun handleOpenMainActivity(event: Any?) {
        activity?.finish()
    }

    private fun handleOpenPayment(amount: Int) {
        gotoPayment(amount)
    }

    private fun handleOpenUrl(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // parsed URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun handleOpenDialogDisconnect(message: String) {
        showDisconnectDialogDevice(message)
    }

    private fun handleBonusLongDescription(description: String?) {
        mBinding.tvBonusLongDescription.text = description
    }

    private fun handleSebMember(isSebMember: Boolean) {
        mBinding.llSebMember.isVisible = isSebMember
    }

    private fun handleConnectIsEnabled(enabled: Boolean) {
        // The enabled state and text color change together; setButtonAppearance writes both as
        // well, so the later call decides the button's look.
        mBinding.btnConnect.isEnabled = enabled
        mBinding.btnConnect.setTextColor(if (enabled) blackColor else grayColor)
    }

    private fun handleConnectVisibility(visible: Boolean) {
        mBinding.btnConnect.isVisible = visible
    }

    private fun handleProgress(show: Boolean) {
        mBinding.loadingProgress.root.isVisible = show
    }

    private fun handleIserMyPriceplan(myPriceplan: Boolean?) {
        // Example: null hides the row and leaves the button active with white text on orange; true
        // hides the row and greys out and disables the button; false shows the row with an active
        // button.
        mBinding.llOfferPaymentActions.isVisible = myPriceplan == false
        setButtonAppearance(!(myPriceplan ?: false))
    }

    private fun setButtonAppearance(active: Boolean) {
        mBinding.btnConnect.setTextColor(if (active) Color.WHITE else Color.DKGRAY)
        // A single-color state list is used, so pressed and disabled states show the same tint.
        mBinding.btnConnect.backgroundTintList =
            ColorStateList.valueOf(if (active) ContextCompat.getColor(
                requireContext(),
                R.color.orange_persimmom
            ) else Color.LTGRAY)
        mBinding.btnConnect.isEnabled = active
    }

    private fun handleBtnActionText(text: String) {
        mBinding.btnAction.text = text
    }

    private fun gotoPayment(amount: Int) {
        // The account comes from the offer's action through safe calls, so a missing offer or
        // action passes null; the result returns under the PAYMENT_CONFIRM request code.
        startActivityForResult(
            PaymentFacade.getIntent(amount, offerData?.action?.account),
            RequestCodeEnums.PAYMENT_CONFIRM.id
        )
    }

    private fun setPrice(price: Price?) {
        with(mBinding) {
            // A null price clears the three fee texts but leaves the old amount and the included
            // services as they were.
            if (price == null) {
                feeAmountTv.text = ""
                feeLabelTv.text = ""
                feeDateTv.text = ""
            } else {
                // The old amount is shown struck through only when present; nothing here hides it
                // again when a later price has no oldValue.
                if (price.oldValue != null) {
                    tvOldAmount.text = price.oldValue!!.text
                    tvOldAmount.visibility = View.VISIBLE
                    tvOldAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                // Example: a name of "Fee" gives "Fee:", and a null name still gives ":".
                feeLabelTv.text = (price.name ?: "") + ":"
                feeAmountTv.text = price.value?.text ?: ""
                // Date line priority: future price plan, next subscription, charge period, validity period
                if (offerData?.futurePricePlan?.text != null) {
                    feeDateTv.text = offerData?.futurePricePlan?.text
                } else if (offerData?.nextSubscriptionDate != null) {
                    feeDateTv.text = offerData?.nextSubscriptionDate?.text
                } else if (price.recurringChargePeriod != null) {
                    feeDateTv.text = price.recurringChargePeriod!!.text
                } else if (price.validityPeriod != null) {
                    feeDateTv.text = price.validityPeriod!!.text
                } else {
                    feeDateTv.text = ""
                }
                // The list is replaced whenever the price carries an included services list, even
                // an empty one; when the list is null, the adapter keeps whatever it showed before.
                if (price.includedServices != null) {
                    adapterIncludedServices.setList(price.includedServices ?: emptyList())
                }
            }
        }
    }

    private fun showDisconnectDialogDevice(message: String) {
        // The dialog carries a single OK action tagged with the DIALOG_MAIN id.
        val body = ConfirmDialogBody(
            localizationManager.getString("disconnecting_service"),
            message,
            R.drawable.pic_confirm_question,
            ActionEnumText(ConfirmDialogEnums.DIALOG_MAIN.id, localizationManager.getString("ok")),
            ConfirmDialogEnums.DIALOG_MAIN.id
        )
        val dialog = ConfirmBodyDialog().also { it.body = body }
        // The answer returns to this fragment under the DIALOG_INFO request code through the
        // target-fragment mechanism.
        dialog.setTargetFragment(this, RequestCodeEnums.DIALOG_INFO.id)
        // When the fragment is detached, fragmentManager is null and no dialog is shown.
        fragmentManager?.let { dialog.show(it, null) }
    }

    companion object {
        /**
         * Keeps the offer in a plain field; isMyPriceplan is left at false unless the caller
         * assigns it on the returned instance.
         */
        fun newInstance(offer: OfferData) = PricePlanDetailsFragment().apply {
            offerData = offer
        }
    }


}
