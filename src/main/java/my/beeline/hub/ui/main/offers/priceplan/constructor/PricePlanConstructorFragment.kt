/*
 * Shows a price plan constructor screen: a list of display items plus the chosen offer's discount,
 * old price, total price and two action buttons. The ids in params are copied into the view model
 * when the view is created. Each pricePlan emission refreshes every price view and stores the
 * first and second action URLs. The button click handlers later hand those URLs to the view model.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.FragmentPriceplanConstructorBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.offers.priceplan.AccordeonProvider
import my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders.PricePlanConstructorDisplayViewHolderFactory
import my.beeline.hub.utils.autoCleaned

import org.koin.androidx.viewmodel.ext.android.viewModel

class PricePlanConstructorFragment : BaseFragment() {
    lateinit var adapter: DisplayAdapter
    var accordeonProvider: AccordeonProvider? = null
    /**
     * Read only in onViewCreated; when null, featureId and constructorName are left as the view
     * model has them.
     */
    var params: Bundle? = null

    internal val viewModel: PricePlanConstructorViewModel by viewModel()

    private var mBinding: FragmentPriceplanConstructorBinding by autoCleaned()

    /**
     * URL of the first action from the latest price plan, or empty when there is none.
     */
    internal var payUrl = ""
    private var tryAndBuyUrl = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPriceplanConstructorBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DisplayAdapter(mBinding.rvList, PricePlanConstructorDisplayViewHolderFactory())
        mBinding.rvList.adapter = adapter
        mBinding.rvList.isNestedScrollingEnabled = false
        // The ids reach the view model before the LiveData observers are attached.
        params?.let {
            viewModel.featureId = it.getString("featureId")
            viewModel.constructorName = it.getString("constructor_id")
        }
        viewModel.displayItems.observe(viewLifecycleOwner) {
            // toMutableList gives the adapter its own new list rather than the LiveData's value.
            adapter.update(it.toMutableList())
        }
        viewModel.pricePlan.observe(viewLifecycleOwner) { data ->
            accordeonProvider?.setOffer(data)
            setDiscountView(data)
            setOldPriceView(data)
            setTotalPriceView(data)
            updatePayButton(data)
            updateTryAndBuyButton(data)
        }

        // Each click sends whichever URL the most recent price plan emission stored.
        mBinding.btnPay.setOnClickListener { viewModel.connectPricePlan(payUrl) }
        mBinding.btnTryAndBuyPricePlan.setOnClickListener { viewModel.connectTryAndBuy(tryAndBuyUrl) }
    }

    private fun setDiscountView(data: OfferData?) = mBinding.tvDiscount.apply {
        val discount = data?.bonusShortDescription
        text = discount
        isVisible = discount != null
    }

    private fun setOldPriceView(data: OfferData?) = mBinding.tvOldPrice.apply {
        val oldPriceText = data?.product?.price?.oldValue?.text
        text = oldPriceText
        isVisible = oldPriceText != null
    }

    private fun setTotalPriceView(data: OfferData?) {
        // The plain price text wins; if it is null, value.text is used. If both are null, the
        // whole price layout is hidden.
        val totalPrice = data?.product?.price?.text ?: data?.product?.price?.value?.text
        mBinding.tvAmount.text = totalPrice
        mBinding.priceLayout.isVisible = totalPrice != null
    }

    private fun updatePayButton(data: OfferData?) = mBinding.btnPay.apply {
        val action = data?.actions?.getOrNull(0)
        // Reset to empty when there is no first action, so a URL from an earlier emission is not
        // reused.
        payUrl = action?.url ?: ""

        // isMyPricePlan is read at emission time; a later change to it does not relabel the
        // button.
        text = if (viewModel.isMyPricePlan) {
            localizationManager.getString("is_your_price_plan")
        } else {
            localizationManager.getString("connect")
        }
        isVisible = action != null
        // The button is enabled only for a non-blank URL.
        isEnabled = !payUrl.isBlank()
        isClickable = !payUrl.isBlank()
    }

    private fun updateTryAndBuyButton(data: OfferData?) = mBinding.btnTryAndBuyPricePlan.apply {
        // The second action drives try-and-buy, and its name becomes the button label.
        val tryAndBuyAction = data?.actions?.getOrNull(1)
        tryAndBuyUrl = tryAndBuyAction?.url ?: ""

        text = tryAndBuyAction?.name ?: ""
        isVisible = tryAndBuyAction != null
        isEnabled = !tryAndBuyUrl.isBlank()
        isClickable = !tryAndBuyUrl.isBlank()
    }

    companion object {
        /**
         * Provider and params are stored as plain fields and read later in onViewCreated.
         */
        fun getInstance(offerProvider: AccordeonProvider?, params: Bundle?) =
            PricePlanConstructorFragment().apply {
                accordeonProvider = offerProvider
                this.params = params
            }
    }
}
