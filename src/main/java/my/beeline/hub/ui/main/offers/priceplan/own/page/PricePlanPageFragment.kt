/*
 * Shows one page of a price plan screen: a list chosen by the display type in its arguments, plus
 * a payment block with amount, fee date, included services and two buttons. onCreate reads the
 * arguments and initialises the view model, onViewCreated creates the list adapter, and onResume
 * fills the list. For SINGLE_PAGE and FOR_PAYING, the first pre-draw measures the free space under
 * the list and picks one of two paths. If the block fits, it is bound as a separate bottom view.
 * Otherwise it is appended as the last list item. Deferred pay data takes precedence over regular
 * offer data in both paths.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.databinding.FragmentPricePlanPageBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PaymentViewDisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.factory.PayViewServicesViewHolderFactory
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.factory.TabToPayViewHolderFactory
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import timber.log.Timber

class PricePlanPageFragment : BaseFragment() {

    /**
     * Supplies the list data and the payment data, and holds the pay and change-plan click
     * handlers.
     */
    private val viewModel: PricePlanPageViewModel by inject()

    /**
     * Assigned in onCreateView and must not be read before that call.
     */
    private var binding: FragmentPricePlanPageBinding by autoCleaned()

    /**
     * Stays null until onCreate reads the arguments; onResume throws if it is still null.
     */
    var displayType: Type? = null

    /**
     * Hides the change-plan button only when no earlier case in bindAnotherPricePlanButton
     * applies.
     */
    var isFwa: Boolean = false

    /**
     * Assigned in onViewCreated, which the lifecycle runs before onResume reads it.
     */
    lateinit var mAdapter: DisplayAdapter

    /**
     * Estimated height per included service, used to guess how much space those rows take.
     */
    var gapPx: Float = 0f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fontSizeSp = 14f
        val gapDp = 8f

        // One text line plus a gap, in pixels; for example, at density 2 and font scale 1 this is
        // 28 + 16 = 44. It is computed here because resources need an attached context.
        gapPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            fontSizeSp,
            resources.displayMetrics
        ) + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            gapDp,
            resources.displayMetrics
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(KEY_DISPLAY_TYPE)?.let {
            // valueOf throws for any string that is not a constant name; getInstance writes the
            // name through toString, which matches.
            displayType = Type.valueOf(it)
        }
        isFwa = arguments?.getBoolean("is_fwa") ?: false
        viewModel.init(getString(R.string.fmc_configure_priceplan_link))
    }

    override fun onResume() {
        super.onResume()

        // The else branch also catches a null displayType.
        when (displayType) {
            Type.SINGLE_PAGE -> viewModel.getAllBundles(true)
            Type.FOR_PAYING -> viewModel.getAllFeeServices()
            Type.ABOUT -> viewModel.getAllBundles()
            else -> throw IllegalArgumentException("not found type:$displayType")
        }.toMutableList().let {
            // A PaymentViewModel at the end of the current items is carried over behind the
            // reloaded items, so a resume keeps the payment row at the end.
            val cashOutModel =
                mAdapter.getItems().lastOrNull() as? PaymentViewDisplayViewHolder.PaymentViewModel
            if (cashOutModel != null) {
                it.add(cashOutModel)
            }
            mAdapter.update(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty; onResume supplies the items, and bindListItemPaymentView may append one.
        mAdapter = DisplayAdapter(
            binding.rvConnectedServices,
            TabToPayViewHolderFactory(),
            mutableListOf()
        )
        binding.rvConnectedServices.adapter = mAdapter
        binding.rvConnectedServices.isNestedScrollingEnabled = false
        // ABOUT pages never show the payment block.
        if (displayType == Type.SINGLE_PAGE || displayType == Type.FOR_PAYING) {
            // Payment block goes below the list when it fits, otherwise it becomes the last list item
            binding.rvConnectedServices.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so the measurement runs only once; returning true lets this
                    // frame draw.
                    binding.rvConnectedServices.viewTreeObserver.removeOnPreDrawListener(this)
                    val rootHeight = binding.flRoot.height.toFloat()
                    val headerHeight =
                        (binding.rvConnectedServices.layoutManager?.height ?: 0).toFloat()
                    val itemCount = viewModel.includedServicesCount
                    val remainingServicesHeight = itemCount * gapPx
                    // Example: root 1600, list 600, 5 services at 44 give 220, so 780 is left. A
                    // 500 px block goes to the bottom; a 900 px block becomes a list item.
                    val emptyHeight = rootHeight - headerHeight - remainingServicesHeight

                    if (emptyHeight > binding.clTpPayment.height) {
                        bindBottomPaymentView()
                        Timber.d("MyPricePlanServicesLog bindBottomPaymentView")
                    } else {
                        binding.rvConnectedServices.layoutParams =
                            binding.rvConnectedServices.layoutParams.apply {
                                height = 0
                            }
                        bindListItemPaymentView()
                        Timber.d("MyPricePlanServicesLog bindListItemPaymentView")
                    }
                    return true
                }
            })
        } else {
            binding.clTpPayment.isVisible = false
        }

    }

    /**
     * Stores the binding before returning the root, because onViewCreated reads it at once.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPricePlanPageBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    /**
     * If neither deferred nor regular pay data exists, it returns without binding anything.
     */
    private fun bindBottomPaymentView() {
        val deferredViewData = viewModel.deferredPayViewData

        if (deferredViewData != null) {
            val viewService = deferredViewData.nextSubscriptionLabel

            with(binding.layoutIncludedServices) {

                tvFeeDate.text = viewService?.text
                try {
                    // A color that fails to parse yields null, so the fee date keeps its current
                    // color.
                    Color.parseColor(viewService?.textColor)
                } catch (e: Exception) {
                    null
                }?.let { tvFeeDate.setTextColor(it) }
            }

            // With no total, the amount label and amount keep their previous text.
            deferredViewData.total?.let {
                binding.tvAmountLabel.text = it.label
                binding.tvAmount.text = it.amount?.text
            }

            with(binding.layoutIncludedServices) {
                // Null items give an empty list of included services.
                rvIncludedServices.adapter = DisplayAdapter(
                    rvIncludedServices,
                    PayViewServicesViewHolderFactory(),
                    deferredViewData.items
                        ?.map { DeferredPayServiceViewDisplayMapper.map(it) }?.toMutableList()
                        ?: mutableListOf()
                )
                rvIncludedServices.setHasFixedSize(true)
                rvIncludedServices.isNestedScrollingEnabled = false
            }

            // Deferred data has its own pay action, and the change-plan button stays hidden.
            bindPayButton(deferredViewData.action)
            binding.btnAnotherPricePlan.isVisible = false
        } else {

            val idk = viewModel.payViewData ?: return

            with(binding.layoutIncludedServices) {

                // Fee date fallback order: future plan text, with ": " and the connection date
                // when present (for example "Name: Date"); then a non-empty next subscription
                // date; then the recurring charge period; then the validity period; otherwise the
                // view is hidden. Each let returns Unit, which is non-null, so the elvis chain
                // stops at the first branch that runs.
                idk.futurePricePlan?.text?.let {
                    val resultText =
                        "${idk.futurePricePlan?.text}${idk.futurePricePlan?.connectionDate?.text?.let { ": $it" } ?: ""}"

                    Timber.d("MyPricePlanServicesLog" + ": " + "FeeData: $resultText")

                    tvFeeDate.text = resultText
                }
                    ?: idk.nextSubscriptionDate?.text?.takeIf { it.isNotEmpty() }?.let {
                        tvFeeDate.text = it
                        Timber.d("MyPricePlanServicesLog" + ": " + "ResultText: $it")
                    }
                    ?: if (idk.subscriptionFee?.recurringChargePeriod != null) {
                        tvFeeDate.text = idk.subscriptionFee?.recurringChargePeriod?.text
                        Timber.d("MyPricePlanServicesLog" + ": " + "recurringChargePeriod: ${idk.subscriptionFee?.recurringChargePeriod?.text}")
                    } else if (idk.subscriptionFee?.validityPeriod != null) {
                        tvFeeDate.text = idk.subscriptionFee?.validityPeriod?.text
                        Timber.d("MyPricePlanServicesLog" + ": " + "recurringChargePeriod: ${idk.subscriptionFee?.validityPeriod?.text}")
                    } else {
                        tvFeeDate.isVisible = false
                    }

                rvIncludedServices.adapter = DisplayAdapter(
                    rvIncludedServices,
                    PayViewServicesViewHolderFactory(),
                    idk.subscriptionFee?.includedServices
                        ?.map { PayViewServiceDisplayMapper.map(it) }?.toMutableList()
                        ?: mutableListOf()
                )
                rvIncludedServices.setHasFixedSize(true)
                rvIncludedServices.isNestedScrollingEnabled = false
            }

            // Fills the amount, pay-button visibility and change-plan button from the same offer
            // data.
            bindAmount(idk)
            updatePayButtonState(idk)
            bindAnotherPricePlanButton(idk)

            // The handlers are read once here and captured by the click lambdas.
            val payClickListener = viewModel.onPayClickListener
            val anotherPricePlanClickListener = viewModel.onAnotherPricePlanClickListener
            with(binding) {
                btnPay.setOnClickListener { payClickListener(it) }
                btnAnotherPricePlan.setOnClickListener { anotherPricePlanClickListener(it) }
            }

        }
    }

    /**
     * Hides the separate included-services layout; the payment data is shown as a list row
     * instead.
     */
    private fun bindListItemPaymentView() {
        binding.layoutIncludedServices.root.isVisible = false

        val idk = viewModel.payViewData
        val deferredIdk = viewModel.deferredPayViewData

        Timber.d("MyPricePlanServicesLog" + ": " + "deferredPay $deferredIdk")


        if (deferredIdk != null) {
            mAdapter.add(DeferredPayViewDisplayMapper.map(deferredIdk))
        } else {
            Timber.d("MyPricePlanServicesLog" + ": " + "Payment data")
            mAdapter.add(PayViewDisplayMapper.map(idk))
        }
        // The payment item was just added at the last position, so it is reported as inserted.
        mAdapter.notifyItemInserted(mAdapter.itemCount - 1)

        // Binds the same amount and buttons as the bottom path. There is no early return, so
        // listeners are set even when both data sources are null.
        if (deferredIdk != null) {


            deferredIdk.total?.let {
                binding.tvAmountLabel.text = it.label
                binding.tvAmount.text = it.amount?.text
            }

            bindPayButton(deferredIdk.action)
            binding.btnAnotherPricePlan.isVisible = false

        } else if (idk != null) {
            bindAmount(idk)
            updatePayButtonState(idk)
            bindAnotherPricePlanButton(idk)
        }


        // Set after bindPayButton, so this listener replaces the one bindPayButton set.
        val payClickListener = viewModel.onPayClickListener
        val anotherPricePlanClickListener = viewModel.onAnotherPricePlanClickListener
        with(binding) {
            btnPay.setOnClickListener {
                payClickListener(it)
            }
            btnAnotherPricePlan.setOnClickListener { anotherPricePlanClickListener(it) }
        }
    }

    /**
     * Priority: a future plan offers cancellation, then group membership offers leaving, then FMC
     * offers configuring, then FWA hides the button, else it offers a plan change. Only the FWA
     * branch changes visibility.
     */
    fun bindAnotherPricePlanButton(data: OfferData) = with(binding) {
        if (data.futurePricePlan != null) {
            btnAnotherPricePlan.text =
                localizationManager.getString("deferred_offer_cancel_priceplan")

        } else if (viewModel.isSebMember()) {
            btnAnotherPricePlan.text =
                localizationManager.getString("seb_leave_from_group")
        } else if (data.isFmc == true) {
            btnAnotherPricePlan.text =
                localizationManager.getString("configure_tarif")
        } else if (isFwa) {
            btnAnotherPricePlan.isVisible = false
        } else {
            btnAnotherPricePlan.text =
                localizationManager.getString("change_tarif")
        }
    }

    /**
     * A null action hides the pay button; return@with leaves only this lambda.
     */
    fun bindPayButton(action: TelcoAction?) = with(binding) {
        if (action == null) {
            binding.btnPay.isVisible = false
            return@with
        }
        binding.btnPay.isVisible = true
        binding.btnPay.text = action.name
        // The deferred payment's button follows its deeplink through the view model.
        binding.btnPay.setOnClickListener { viewModel.onPayClickListener(it) }
    }

    /**
     * Group members never see the pay button, even when an action exists; otherwise the button
     * shows only with an action and uses its name.
     */
    fun updatePayButtonState(data: OfferData) = with(binding) {
        if (viewModel.isSebMember()) {
            btnPay.isVisible = false
        } else if (data.action == null) {
            btnPay.isVisible = false
        } else {
            btnPay.isVisible = true
            btnPay.text = data.action?.name
        }
    }

    /**
     * The label is the localized "for_paying" text followed by a colon, and the amount is the
     * subscription fee value text.
     */
    fun bindAmount(data: OfferData) = with(binding) {
        tvAmountLabel.text =
            "%s:".format(localizationManager.getString("for_paying"))
        tvAmount.text = data.subscriptionFee?.value?.text
    }

    /**
     * Constant names travel through the arguments as strings, so renaming one changes what
     * onCreate's valueOf accepts.
     */
    enum class Type {
        FOR_PAYING, ABOUT, SINGLE_PAGE
    }

    companion object {

        const val KEY_DISPLAY_TYPE = "display_type"
        /**
         * The "is_fwa" key is repeated as a literal in onCreate and must match there.
         */
        fun getInstance(type: Type, isFwa: Boolean = false): PricePlanPageFragment {
            return PricePlanPageFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_DISPLAY_TYPE, type.toString())
                bundle.putBoolean("is_fwa", isFwa)
                arguments = bundle
            }
        }
    }
}
