/*
 * Binds one subscription-fee row to the main tariff card: title, prices, discount badge, an
 * expandable list of included services and a home internet block. bind casts the item to
 * SubscriptionFeeModel and fills each view from it, hiding views whose source value is null. The
 * product name from the FMC bundle takes priority over the FTTB price plan title. The home
 * internet block reads the first bundle of the first bundle group when there is one, and otherwise
 * the FTTB maximum speed.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.analytics.MyTariffFttbAnalytics
import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.FttbCard
import my.beeline.hub.coredata.models.Price
import my.beeline.hub.databinding.ItemMainTariffBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.IncludedServicesAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainTariffViewHolder(containerView: View) : DisplayViewHolder(containerView), KoinComponent {

    private val binding = ItemMainTariffBinding.bind(containerView)

    /**
     * One adapter per holder, reused on every bind; only its list is replaced.
     */
    private val includedServicesAdapter = IncludedServicesAdapter()

    private val localizationManager: LocalizationManager by inject()
    private val analytics: MyTariffFttbAnalytics by inject()

    override fun bind(item: Any, position: Int): Unit = with(binding) {
        // Any other item type throws ClassCastException here.
        item as SubscriptionFeeModel
        val offers = item.fmcCard?.product
        // A non-null FMC product always supplies the title, even when its name is null.
        titleTextView.text = if (offers == null) {
            item.fttbCard?.pricePlan?.title
        } else offers.name
        discountPriceTextView.text = item.data?.text
        tariffPriceTextView.text = item.nextDateText
        firstPriceTextView.text = item.data?.text
        moreAboutPayTextView.text = localizationManager.getString("fttb.priceplan.moreaboutpay")
        internetTitleTextView.text = localizationManager.getString("fttb.priceplan.homeinternet")
        item.discountText?.let {
            discountTextView.isVisible = true
            view2.isVisible = true
            discountTextView.text = it
        } ?: run {
            discountTextView.isVisible = false
            view2.isVisible = false
        }
        // Both price views show the same text, so an amount of 5000 renders "5000₸" twice.
        item.amount?.let {
            priceTextView.isVisible = true
            oldPriceTextView.isVisible = true

            priceTextView.text = "${item.amount}₸"
            oldPriceTextView.text = "${item.amount}₸"
        } ?: run {
            priceTextView.isVisible = false
            oldPriceTextView.isVisible = false
        }
        // The listener is replaced on each bind, so only the latest binding toggles the list.
        subscriptionFeeCardView.setOnClickListener {
            // Expands or collapses the list of included services
            recyclerView.isVisible = !recyclerView.isVisible
        }

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = includedServicesAdapter
        }

        // Null price data submits an empty list, so a recycled holder drops the services of its
        // previous item.
        item.data?.let { tariff ->

            includedServicesAdapter.submitList(tariff.includedServices?.filter { it.type != "DECREASING" } ?: emptyList())

       } ?: includedServicesAdapter.submitList(emptyList())

        // getOrNull yields null for missing or empty groups instead of throwing, which sends
        // control to the FTTB branch.
        val bundle = offers?.bundleGroups?.getOrNull(0)?.bundles?.getOrNull(0)

        // A bundle with neither a name nor a value leaves the home internet block untouched
        if (bundle != null && bundle.name.isNullOrBlank() && bundle.value?.text.isNullOrBlank()) {
            return
        }
        // Without a bundle the speed comes from the FTTB price plan, which may itself be null.
        if (bundle == null) {
            homeInternetLinearLayout.isVisible = true
            internetTitleTextView.text = localizationManager.getString("fttb.priceplan.homeinternet")
            shortDescTextView.text = localizationManager.getString("fttb.priceplan.maxspeed")
            maxSpeedTextView.text = item.fttbCard?.pricePlan?.maxSpeed
        } else {
            homeInternetLinearLayout.isVisible = true
            internetTitleTextView.text = bundle.let { it.name }
            shortDescTextView.text = localizationManager.getString("fttb.priceplan.maxspeed")
            maxSpeedTextView.text = bundle.let { it.value?.text }
        }


    }


    /**
     * Any field may be null, and bind falls back or hides views for each one.
     */
    data class SubscriptionFeeModel(val fttbCard: FttbCard?, val fmcCard: FmcBundle?, val data: Price?, val amount: Int?, val discountText: String?, val nextDateText: String?) : DisplayItem()
}
