/*
 * Binds a mobile-connection card showing a localized title, a count label chosen by how many
 * numbers the item holds, and a vertical list of those numbers. Each bind builds a new
 * NumbersAdapter, attaches it to the recycler view, then submits the item's number list. Taps in
 * the list are reported through the tariff analytics. Localization and analytics are obtained by
 * Koin injection, and bind expects a MobileConnectionModel.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.analytics.MyTariffFttbAnalytics
import my.beeline.hub.databinding.ItemMobileConnectionBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.MobileNumber
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.NumbersAdapter
import org.koin.core.component.inject

class MobileConnectionViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemMobileConnectionBinding.bind(containerView)
    private val localization by inject<LocalizationManager>()
    private val myTariffAnalytics by inject<MyTariffFttbAnalytics>()

    override fun bind(item: Any, position: Int) {
        // Smart-casts the item; any other type throws ClassCastException here.
        item as MobileConnectionModel
        with(binding) {
            titleTextView.text = localization.getString("fttb.priceplan.mobileinternet")

            // Picks one of three localized forms by list size: exactly 1 uses numbersv1, 2 to 4
            // use numbersv2, and 0 or 5 and above use numbersv3. For example, 3 numbers selects
            // numbersv2 and passes 3 to String.format.
            numbersCountTextView.text = when (item.numbers.size) {
                1 -> {
                    localization.getString("fttb.priceplan.numbersv1").format(item.numbers.size)
                }
                in 2..4 -> {
                    localization.getString("fttb.priceplan.numbersv2").format(item.numbers.size)
                }
                else -> {
                    localization.getString("fttb.priceplan.numbersv3").format(item.numbers.size)
                }
            }

            countNumberText.text = localization.getString("fttb.priceplan.numbercount")

            val adapter = NumbersAdapter(
                object : DisplayOnEventListener() {
                    override fun onClick(item: Any) {
                        myTariffAnalytics.clickMobile()
                    }
                }
            )

            // Each bind replaces the recycler view's adapter, so a recycled holder never keeps the
            // previous item's list.
            with(numbersRecyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }

            adapter.submitList(item.numbers)
        }
    }

    /**
     * The size of numbers drives both the count label and the rows shown.
     */
    data class MobileConnectionModel(val title: String?, val numbers: ArrayList<MobileNumber>) : DisplayItem()
}
