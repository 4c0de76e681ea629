/*
 * Decides, once the page has been measured, where the price plan page shows its payment block, and
 * then fills it. On its first call the listener removes itself and compares the free height in
 * flRoot, after the list and the fee-service spacing, with the height of clTpPayment. If the panel
 * fits, its fee date, amount, included-service list and buttons are bound on holder.binding.
 * Otherwise the included-services section is hidden and a PaymentViewModel row is appended to the
 * page adapter, while the amount and buttons are still bound on the panel. In both paths a
 * non-null deferred payment from the view model takes precedence over the dashboard's price plan.
 */
package priceplan2

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import feature.modules.ServiceFeatureModule
import app.dispatch.DispatchFunction
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.transfer.ui.ClickHandler
import logging.AppLogger
import my.beeline.hub.databinding.FragmentPricePlanPageBinding
import payment2.PaymentViewHolder
import service.search.ActionClickListener

/**
 * The holder supplies the view model, the spacing, the page adapter, the panel binding and the
 * bind and update helpers. The binding is the page layout whose heights are measured.
 */
class BottomPaymentPreDrawListener(
    val recyclerView: RecyclerView,
    val holder: PricePlanPageFragment,
    val binding: FragmentPricePlanPageBinding
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Returns true on both paths, so the pending frame is drawn. Because this runs before drawing,
     * the heights read below already come from a finished layout.
     */
    override fun onPreDraw(): Boolean {
        // Removing the listener first makes the check run only once. Without this, every later
        // frame would repeat it, and the list path would append another payment row each time.
        recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        // Enough room below the list: show the payment block in the bottom sheet,
        // otherwise append it to the list as its last item.
        if (binding.flRoot.height.toFloat() -
            (recyclerView.layoutManager?.height?.toFloat() ?: 0f) -
            holder.viewModel.feeServicesCount * holder.spacing >
            binding.clTpPayment.height
        ) {
            // This is only a second name for holder.binding; both names refer to the same panel
            // binding.
            val paymentBottomSheetLayoutBinding = holder.binding

            val paidDto = holder.viewModel.getDeferredPayment()
            if (paidDto != null) {
                val paymentLabel = paidDto.nextSubscriptionLabel?.text
                holder.binding.layoutIncludedServices.tvFeeDate.text = paymentLabel
                // parseColor throws on a missing or malformed colour string. The exception is
                // swallowed, so the label keeps its current colour and binding continues.
                try {
                    holder.binding.layoutIncludedServices.tvFeeDate.setTextColor(
                        Color.parseColor(
                            paidDto.nextSubscriptionLabel?.textColor
                        )
                    )
                } catch (_: Exception) {
                }
                val total = paidDto.total
                // Without a total, the amount label and the amount keep whatever text they already
                // had.
                if (total != null){
                    holder.binding.tvAmountLabel.text = total.label
                    holder.binding.tvAmount.text = total.amount?.text
                }

                // A null items list gives an empty adapter, so the included-services list is still
                // reset.
                val items = paidDto.items?.map(BillItemMapper::mapBillItem)?.toMutableList<DisplayItem>()
                    ?: mutableListOf()
                val payRecyclerViewPayment = holder.binding.layoutIncludedServices.rvIncludedServices
                payRecyclerViewPayment.adapter =
                    DisplayAdapter(payRecyclerViewPayment, ServiceFeatureModule(25), items)
                payRecyclerViewPayment.setHasFixedSize(true)
                payRecyclerViewPayment.isNestedScrollingEnabled = false

                // The deferred payment drives the main button from its own action, and the
                // alternative plan button is hidden.
                holder.updateActionButton(paidDto.action)
                paymentBottomSheetLayoutBinding.btnAnotherPricePlan.visibility =
                    View.GONE
            } else {
                // If the dashboard or its price plan is null, nothing on the panel is bound, yet
                // onPreDraw still returns true.
                val pricePlan = holder.viewModel.getDashboard()?.pricePlan
                if (pricePlan != null) {
                    val paymentLabel = pricePlan.futurePricePlan?.text
                    if (paymentLabel != null) {
                        // A null connectionDate text leaves the plan text alone.
                        // For example, "Plan X" with no date shows "Plan X".
                        val concat = pricePlan.futurePricePlan?.text +
                                (pricePlan.futurePricePlan?.connectionDate?.text?.let { ": $it" } ?: "")
                        AppLogger.d("MyPricePlanServicesLog: FeeData: $concat")
                        holder.binding.layoutIncludedServices.tvFeeDate.text = concat
                    } else {
                        // The fee date is chosen in this order: a non-empty nextSubscriptionDate,
                        // then recurringChargePeriod, then validityPeriod. If none is present, the
                        // view is hidden.
                        val pricePlanDate = pricePlan.nextSubscriptionDate?.text
                        if (!pricePlanDate.isNullOrEmpty()) {
                            holder.binding.layoutIncludedServices.tvFeeDate.text =
                                pricePlanDate
                            AppLogger.d("MyPricePlanServicesLog: ResultText: $pricePlanDate")
                        } else if (pricePlan.subscriptionFee?.recurringChargePeriod != null) {
                            holder.binding.layoutIncludedServices.tvFeeDate.text =
                                pricePlan.subscriptionFee?.recurringChargePeriod?.text
                            AppLogger.d(
                                "MyPricePlanServicesLog: recurringChargePeriod: " +
                                        pricePlan.subscriptionFee?.recurringChargePeriod?.text
                            )
                        } else if (pricePlan.subscriptionFee?.validityPeriod != null) {
                            holder.binding.layoutIncludedServices.tvFeeDate.text =
                                pricePlan.subscriptionFee?.validityPeriod?.text
                            AppLogger.d(
                                "MyPricePlanServicesLog: recurringChargePeriod: " +
                                        pricePlan.subscriptionFee?.validityPeriod?.text
                            )
                        } else {
                            // Only this branch changes the view's visibility, and nothing in this
                            // method makes it visible again.
                            holder.binding.layoutIncludedServices.tvFeeDate.visibility =
                                View.GONE
                        }
                    }

                    val items = pricePlan.subscriptionFee?.includedServices
                    val payRecyclerView2 = holder.binding.layoutIncludedServices.rvIncludedServices
                    val pricePlanItems = items?.map(PricePlanMapper::createPricePlanItem)?.toMutableList<DisplayItem>()
                        ?: mutableListOf()
                    payRecyclerView2.adapter =
                        DisplayAdapter(payRecyclerView2, ServiceFeatureModule(25), pricePlanItems)
                    payRecyclerView2.setHasFixedSize(true)
                    payRecyclerView2.isNestedScrollingEnabled = false

                    holder.bindSubscriptionFee(pricePlan)

                    holder.updateSecondaryButton(pricePlan)
                    holder.updateMainButton(pricePlan)

                    // In the panel path, the close and alternative plan handlers are attached only
                    // here. The deferred-payment branch leaves those buttons' listeners as they
                    // were.
                    val closeEvent = holder.viewModel.closeEvent
                    val positiveEvent = DispatchFunction(6, holder.viewModel)
                    val buttonsBinding = holder.binding
                    buttonsBinding.closeButton.setOnClickListener(ClickHandler(4, closeEvent))
                    buttonsBinding.btnAnotherPricePlan.setOnClickListener(ActionClickListener(3, positiveEvent))
                }
            }

            AppLogger.d("MyPricePlanServicesLog bindBottomPaymentView")
            return true
        }

        // The connected services list's layout height is set to 0, and the params are reapplied to
        // request a new layout. The panel's included-services section is then hidden because those
        // items go into the appended row.
        binding.rvConnectedServices.setLayoutParams(
            binding.rvConnectedServices.getLayoutParams().apply { height = 0 }
        )
        val paymentBottomSheetLayoutBinding = holder.binding
        paymentBottomSheetLayoutBinding.layoutIncludedServices.root.visibility = View.GONE
        val dataResponse = holder.viewModel.getDashboard()
        val pricePlan = dataResponse?.pricePlan

        val paidDto = holder.viewModel.getDeferredPayment()
        AppLogger.d("MyPricePlanServicesLog: deferredPay $paidDto")

        // with runs on the adapter's item list. The payment row is added to that list and the list
        // itself is returned, so paymentViewModel names the whole list, not the row.
        val paymentViewModel = with(holder.mAdapter.items) {
            var label = ""
            if (paidDto != null) {
                label = paidDto.nextSubscriptionLabel?.text ?: ""
                val items = paidDto.items?.map(BillItemMapper::mapBillItem)?.toCollection(ArrayList<DisplayItem>())
                    ?: ArrayList()
                val paymentViewModel = PaymentViewHolder.PaymentViewModel(
                    label,
                    items
                )
                AppLogger.d("MyPricePlanServicesLog: PaymentViewDisplayViewHolder.PaymentViewModel: $paymentViewModel")
                add(paymentViewModel)
            } else {
                AppLogger.d("MyPricePlanServicesLog: Payment data")
                // The label follows the panel's precedence, but an empty nextSubscriptionDate text
                // is still chosen here. For example, future plan "Plan X" with connection date "D"
                // gives "Plan X: D", and no fields at all give "".
                label = if (pricePlan?.futurePricePlan?.text != null) {
                    pricePlan.futurePricePlan?.text +
                            (pricePlan.futurePricePlan?.connectionDate?.text?.let { ": $it" } ?: "")
                } else if (pricePlan?.nextSubscriptionDate?.text != null) {
                    pricePlan.nextSubscriptionDate?.text ?: ""
                } else if (pricePlan?.subscriptionFee?.recurringChargePeriod?.text != null) {
                    // The condition just above checked this same chain for non-null text, and the
                    // !! relies on that check.
                    pricePlan.subscriptionFee?.recurringChargePeriod?.text!!
                } else if (pricePlan?.subscriptionFee?.validityPeriod?.text != null) {
                    pricePlan.subscriptionFee?.validityPeriod!!.text!!
                } else {
                    ""
                }

                // A missing fee or service list gives an empty list, so the row is still added and
                // shows only its label.
                val items = pricePlan?.subscriptionFee?.includedServices
                    ?.map(PricePlanMapper::createPricePlanItem)?.toCollection(ArrayList<DisplayItem>())
                    ?: ArrayList()
                val paymentViewModel = PaymentViewHolder.PaymentViewModel(
                    label,
                    items
                )
                AppLogger.d("MyPricePlanServicesLog: PayViewDisplayMapper result $paymentViewModel")
                AppLogger.d("MyPricePlanServicesLog: PayViewDisplayMapper includedServices ${pricePlan?.subscriptionFee?.includedServices}")
                add(paymentViewModel)
            }

            this
        }
        // The appended row is reported to the adapter as an insertion at its index.
        holder.mAdapter.notifyItemInserted(paymentViewModel.size - 1)

        // The deferred payment is read again instead of reusing paidDto. Its total and action are
        // bound as in the panel path, and the alternative plan button is hidden.
        val paidDto1 = holder.viewModel.getDeferredPayment()
        if (paidDto1 != null) {
            val total = paidDto1.total
            if(total!=null){
                holder.binding.tvAmountLabel.text = total.label
                holder.binding.tvAmount.text = total.amount?.text
            }

            holder.updateActionButton(paidDto1.action)
            paymentBottomSheetLayoutBinding.btnAnotherPricePlan.visibility =
                View.GONE
        } else {
            // With neither a deferred payment nor a price plan, no fee or main buttons are bound,
            // although the row with an empty label was already appended.
            if (pricePlan != null) {
                holder.bindSubscriptionFee(pricePlan)

                holder.updateSecondaryButton(pricePlan)
                holder.updateMainButton(pricePlan)
            }
        }


        // Unlike the panel path, these click handlers are attached in every case here, including
        // when a deferred payment is shown.
        val closeEvent = holder.viewModel.closeEvent
        val positiveEvent = DispatchFunction(6, holder.viewModel)
        val buttonsBinding = holder.binding
        buttonsBinding.closeButton.setOnClickListener(ClickHandler(4, closeEvent))
        buttonsBinding.btnAnotherPricePlan.setOnClickListener(ActionClickListener(3, positiveEvent))
        AppLogger.d("MyPricePlanServicesLog bindListItemPaymentView")

        return true
    }
}
