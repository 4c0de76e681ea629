/*
 * Shows one page of a future price plan offer: a list of bundles or fee services and, on two of
 * the three page types, a payment block with amount, fee date and buttons. The page type travels
 * as a string argument from getInstance and is parsed in onCreate, where the view model is also
 * initialised. onViewCreated creates the list adapter and, for SINGLE_PAGE and FOR_PAYING,
 * measures the layout once before the first draw to decide whether the payment block stays below
 * the list or becomes the list's last item. onResume then refills the list from the view model,
 * keeping any trailing payment item.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.FragmentPricePlanPageBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.PaymentViewDisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.factory.PayViewServicesViewHolderFactory
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.factory.TabToPayViewHolderFactory
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class FuturePricePlanPageFragment : BaseFragment() {

    companion object {

        private const val KEY_DISPLAY_TYPE = "display_type"

        /**
         * The enum's toString gives its constant name here, so Type.valueOf in onCreate turns the
         * argument back into the same constant.
         */
        fun getInstance(type: Type): FuturePricePlanPageFragment {
            val f = FuturePricePlanPageFragment()
            f.arguments = Bundle().apply {
                putString(KEY_DISPLAY_TYPE, type.toString())
            }
            return f
        }
    }

    enum class Type {
        FOR_PAYING,
        ABOUT,
        SINGLE_PAGE
    }

    private var mBinding: FragmentPricePlanPageBinding by autoCleaned()

    /**
     * Pixel height estimated for each included-service row, set in onAttach and used when
     * measuring free space before the first draw.
     */
    private var itemSpacing: Float = 0f

    private var displayType: Type? = null

    private val viewModel by inject<FuturePricePlanPageViewModel>()

    private lateinit var mAdapter: DisplayAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Adds 14sp and 8dp converted to pixels; at density 2 with font scale 1 this is 28 + 16 =
        // 44 px.
        itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics) +
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the argument displayType stays null, and onResume then throws.
        arguments?.getString(KEY_DISPLAY_TYPE)?.let { displayType = Type.valueOf(it) }
        // Runs before onResume, which is where the view model's lists are first read.
        viewModel.init(getString(R.string.fmc_configure_priceplan_link))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPricePlanPageBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // A null type reaches the else branch and throws IllegalArgumentException.
        val displayList = when (displayType) {
            Type.ABOUT -> viewModel.getAllBundles()
            Type.FOR_PAYING -> viewModel.allFeeServices
            Type.SINGLE_PAGE -> viewModel.getAllBundles(true)
            else -> throw IllegalArgumentException("not found type:$displayType")
        }.toMutableList()

        (mAdapter.getItems().lastOrNull() as? PaymentViewDisplayViewHolder.PaymentViewModel)?.let {
            // If the pre-draw overflow branch has already appended the payment item, it is added
            // again at the end so the refreshed list keeps it last.
            displayList.add(it)
        }

        // The adapter's items are replaced by the rebuilt list; mAdapter is already set because
        // onViewCreated runs before onResume.
        mAdapter.update(displayList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.apply {
            // Starts with no items; the list is filled in onResume.
            mAdapter = DisplayAdapter(rvConnectedServices, TabToPayViewHolderFactory(), mutableListOf())

            rvConnectedServices.adapter = mAdapter
            rvConnectedServices.isNestedScrollingEnabled = false

            // Only ABOUT, or a null type, reaches this branch, so its page has no payment block.
            if (displayType != Type.SINGLE_PAGE && displayType != Type.FOR_PAYING) {
                clTpPayment.visibility = View.GONE
            } else {
                rvConnectedServices.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed on its first call so the measurement and layout choice happen
                        // only once.
                        rvConnectedServices.viewTreeObserver.removeOnPreDrawListener(this)

                        val flRootHeight = flRoot.height
                        // Falls back to 0 when no layout manager is set, which counts the whole
                        // root height as free.
                        val rvBundlesHeight = rvConnectedServices.layoutManager?.height ?: 0
                        val tpPaymentHeight = clTpPayment.height
                        val includedServicesCount = viewModel.includedServicesCount

                        // Payment block goes below the list if it fits, otherwise it becomes the last list item
                        val freeSpace = (flRootHeight - rvBundlesHeight).toFloat() - ((itemSpacing * includedServicesCount))
                        // For example, root 1000 px, list 600 px, 5 services and spacing 44 give
                        // 400 − 220 = 180 free; a 150 px payment block fits here, while a 200 px
                        // one takes the else branch.
                        if (freeSpace > tpPaymentHeight) {
                            viewModel.payViewData?.let { payData ->
                                layoutIncludedServices.apply {
                                    if (payData.futurePricePlan?.text != null) {
                                        // The fee date is picked in order: future plan text with
                                        // ": " and the connection date appended when present, then
                                        // next subscription date, then recurring charge period,
                                        // then validity period; if none is set the view is hidden.
                                        tvFeeDate.text = "${payData.futurePricePlan?.text}${payData.futurePricePlan?.connectionDate?.text?.let { ": $it" } ?: ""}"
                                    } else {
                                        if (payData.nextSubscriptionDate?.text != null) {
                                            tvFeeDate.text = payData.nextSubscriptionDate?.text
                                        } else if (payData.subscriptionFee?.recurringChargePeriod != null) {
                                            tvFeeDate.text = payData.subscriptionFee?.recurringChargePeriod?.text
                                        } else if (payData.subscriptionFee?.validityPeriod != null) {
                                            tvFeeDate.text = payData.subscriptionFee?.validityPeriod!!.text
                                        } else {
                                            tvFeeDate.visibility = View.GONE
                                        }
                                    }

                                    // A null includedServices list gives the nested adapter an
                                    // empty list.
                                    rvIncludedServices.adapter =
                                        DisplayAdapter(
                                            rvIncludedServices,
                                            PayViewServicesViewHolderFactory(),
                                            payData.subscriptionFee?.includedServices?.map {
                                                PayViewServiceDisplayMapper.map(it)
                                            }?.toMutableList() ?: mutableListOf(),
                                        )
                                    rvIncludedServices.setHasFixedSize(true)
                                    rvIncludedServices.isNestedScrollingEnabled = false
                                }

                                updateAmount(payData)
                                updatePayButton(payData)
                                updateAnotherPricePlanButton(payData)

                                mBinding.btnPay.setOnClickListener(viewModel.onPayClickListener)
                                mBinding.btnAnotherPricePlan.setOnClickListener(viewModel.onAnotherPricePlanClickListener)
                            }
                        } else {
                            // The list's layout height is set to 0 and the separate
                            // included-services layout is hidden, since the payment data now goes
                            // into the list.
                            rvConnectedServices.updateLayoutParams {
                                height = 0
                            }
                            mBinding.layoutIncludedServices.root.visibility = View.GONE

                            val payView = viewModel.payViewData
                            // The mapped payment item is appended, then the insertion is announced
                            // at the last index so the list shows it.
                            mAdapter.add(PayViewDisplayMapper.map(payView))
                            mAdapter.notifyItemInserted(mAdapter.itemCount - 1)
                            payView?.let {
                                updateAmount(it)
                                updatePayButton(it)
                                updateAnotherPricePlanButton(it)
                            }
                            mBinding.btnPay.setOnClickListener(viewModel.onPayClickListener)
                            mBinding.btnAnotherPricePlan.setOnClickListener(viewModel.onAnotherPricePlanClickListener)
                        }
                        // Returning true lets the current draw proceed.
                        return true
                    }
                })
            }
        }
    }

    private fun updateAmount(payData: OfferData) {
        mBinding.apply {
            // The localized label is shown with a trailing colon, for example "Label:".
            val amountLabel = localizationManager.getString("for_paying")
            tvAmountLabel.text = "%s:".format(amountLabel)
            tvAmount.text = payData.subscriptionFee?.value?.text
        }
    }

    private fun updatePayButton(payData: OfferData) {
        mBinding.apply {
            // The button is hidden for SEB members or when the offer has no action; otherwise it
            // shows the action's name.
            when {
                viewModel.isSebMember -> btnPay.visibility = View.GONE
                payData.action == null -> btnPay.visibility = View.GONE
                else -> {
                    btnPay.visibility = View.VISIBLE
                    btnPay.text = payData.action?.name
                }
            }
        }
    }

    private fun updateAnotherPricePlanButton(payData: OfferData) {
        mBinding.apply {
            // The first matching case wins, so a pending future plan shows the cancel text even
            // for SEB members or FMC offers.
            when {
                payData.futurePricePlan != null -> btnAnotherPricePlan.text = localizationManager.getString("deferred_offer_cancel_priceplan")
                viewModel.isSebMember -> btnAnotherPricePlan.text = localizationManager.getString("seb_leave_from_group")
                payData.isFmc == true -> btnAnotherPricePlan.text = localizationManager.getString("configure_tarif")
                else -> btnAnotherPricePlan.text = localizationManager.getString("change_tarif")
            }
        }
    }
}
