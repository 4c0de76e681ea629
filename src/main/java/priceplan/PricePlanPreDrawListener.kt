/*
 * Runs once, on the first pre-draw of the page's list. It compares the space left under the list
 * with the height of contentLayout and picks one of two layouts. In the compact layout it
 * collapses the list to zero height, hides the header include and appends a PaymentViewModel2
 * summary row to the fragment's adapter. In the full layout it fills the header's
 * subscription-date text and included-services list. Both layouts bind the fragment's labels from
 * the dashboard price plan when one exists and wire the two buttons to the view model's onAction
 * and onSelect.
 */
package priceplan

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayAdapter
import listeners.IndexedClickListener
import my.beeline.hub.databinding.FragmentPricePlanPageBinding
import priceplanholders.IncludedServicesHolderFactory
import app.services.ui3.PaymentViewHolder

/**
 * Shows the price plan header when there is room for it; otherwise hides the header and
 * appends the same data as the last list item.
 */
class PricePlanPreDrawListener(
    private val recyclerView: RecyclerView,
    private val binding: FragmentPricePlanPageBinding,
    private val fragment: PricePlanPageFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removed first so the work runs only once, even though the layout changes below cause
        // more pre-draw passes.
        recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        // Footer height minus the layout manager's height, which counts as 0 when no layout
        // manager is set.
        val accumulative = binding.footerLayout.height -
                (recyclerView.layoutManager?.height ?: 0)
        // For example, footer 1200, layout manager 400, itemPadding 3 and extraSpacing 44 give 800
        // − 132 = 668.
        val calculated = (accumulative - fragment.viewModel.itemPadding * fragment.extraSpacing).toFloat()
        // The negated comparison sends equality to the compact layout. A value of 668 against a
        // contentLayout height of 668 collapses the header.
        if (!(calculated > binding.contentLayout.height)) {
            // Reassigning layoutParams, rather than only changing the height field, makes the view
            // request a new layout.
            recyclerView.layoutParams = recyclerView.layoutParams.apply { height = 0 }
            fragment.mBinding.headerInclude.root.visibility = View.GONE
            val pricePlan = fragment.viewModel.dashboard?.pricePlan
            // Takes the first non-null text in this order: future plan name plus ": date" when a
            // connection date exists, next subscription date, recurring charge period, validity
            // period. If none exists the title is empty. For example, name "X" and date "D" give
            // "X: D".
            val exceptFuturePriceplan: String = with(pricePlan) {
                when {
                    this?.futurePricePlan?.text != null -> {
                        "${this.futurePricePlan?.text}${this.futurePricePlan?.connectionDate?.text?.let { ": $it" } ?: ""}"
                    }
                    this?.nextSubscriptionDate?.text != null -> {
                        this.nextSubscriptionDate?.text!!
                    }
                    this?.subscriptionFee?.recurringChargePeriod?.text != null -> {
                        this.subscriptionFee?.recurringChargePeriod?.text!!
                    }
                    this?.subscriptionFee?.validityPeriod?.text != null -> {
                        this.subscriptionFee?.validityPeriod!!.text!!
                    }
                    else -> {
                        ""
                    }
                }
            }
            // The fragment's onResume carries this last row over when it rebuilds the list.
            fragment.mAdapter.items.add(
                    PaymentViewHolder.PaymentViewModel2(
                        title = exceptFuturePriceplan,
                        includedServices = pricePlan?.subscriptionFee?.includedServices?.map {
                            OfferMapper.toPriceItem(it)
                        }?.toMutableList() ?: ArrayList()
                    )
                )
            // Notifies the insertion at the new last index.
            fragment.mAdapter.notifyItemInserted(fragment.mAdapter.items.size - 1)
            if (pricePlan != null) {
                fragment.bindFeeLabel(pricePlan)
                fragment.bindActionButton(pricePlan)
                fragment.bindTitle(pricePlan)
            }

            // In this layout the listeners are set even when the dashboard has no price plan.
            val onAction = fragment.viewModel.onAction
            val onSelect = fragment.viewModel.onSelect
            with(fragment.mBinding) {
                negativeButton.setOnClickListener(IndexedClickListener(1, onAction))
                // Kind 0 makes DelegatingClickListener run onSelect as an ActionAdapter with the
                // clicked view.
                positiveButton.setOnClickListener(DelegatingClickListener(0, onSelect))
            }
        } else {
            // With no price plan this layout binds nothing, and the header keeps its layout
            // defaults.
            val pricePlan = fragment.viewModel.dashboard?.pricePlan
            if (pricePlan != null) {
                with(fragment.mBinding) {
                    val subscriptionDateView = headerInclude.subscriptionDate
                    // Uses the same order as the compact layout, but the period cases test the
                    // period object rather than its text, so a period with null text sets null
                    // text. When no case matches, only the date view is hidden.
                    when {
                        pricePlan.futurePricePlan?.text != null -> {
                            val futurePricePlanName = pricePlan.futurePricePlan?.text
                            val futurePricePlanDate = pricePlan.futurePricePlan?.connectionDate?.text
                            subscriptionDateView.text = "$futurePricePlanName${futurePricePlanDate?.let { ": $it" } ?: ""}"
                        }
                        pricePlan.nextSubscriptionDate?.text != null -> {
                            subscriptionDateView.text = pricePlan.nextSubscriptionDate?.text
                        }
                        pricePlan.subscriptionFee?.recurringChargePeriod != null -> {
                            subscriptionDateView.text = pricePlan.subscriptionFee?.recurringChargePeriod?.text
                        }
                        pricePlan.subscriptionFee?.validityPeriod != null -> {
                            subscriptionDateView.text = pricePlan.subscriptionFee?.validityPeriod!!.text
                        }
                        else -> {
                            subscriptionDateView.visibility = View.GONE
                        }
                    }
                    val includedServices = pricePlan.subscriptionFee?.includedServices?.map {
                        OfferMapper.toPriceItem(it)
                    }?.toMutableList() ?: ArrayList()
                    with(headerInclude.servicesList) {
                        // Gives the nested services list its own adapter, filled with the mapped
                        // included services.
                        adapter = DisplayAdapter(
                            recyclerView = this,
                            displayViewHolders = IncludedServicesHolderFactory(25),
                            items = includedServices
                        )
                        // Fixed size and no nested scrolling let the header list sit inside the
                        // page without scrolling on its own.
                        setHasFixedSize(true)
                        setNestedScrollingEnabled(false)
                    }
                    fragment.bindFeeLabel(pricePlan)
                    fragment.bindActionButton(pricePlan)
                    fragment.bindTitle(pricePlan)

                    val onAction = fragment.viewModel.onAction
                    val onSelect = fragment.viewModel.onSelect
                    with(fragment.mBinding) {
                        negativeButton.setOnClickListener(IndexedClickListener(1, onAction))
                        positiveButton.setOnClickListener(DelegatingClickListener(0, onSelect))
                    }
                }
            }
        }
        // Returning true lets the current draw pass go ahead.
        return true
    }
}
