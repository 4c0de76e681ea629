/*
 * Builds the price plan list screen from the offers handed to newInstance, which must be set
 * before onCreateView reads them. Each offer is flattened into an ordered list of row models: an
 * optional marketing note, the name, feature rows from its bundle groups, and the price. Those
 * rows are wrapped in one PricePlanListModel per offer, and PricePlanListItemViewHolder renders
 * each model as a card with its own nested list. When there are no offers, the error layout is
 * shown instead; in both cases an analytics event is sent.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import java.text.DecimalFormat
import java.text.NumberFormat
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentPriceplanListBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureIconViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureNotificationViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureSocialsViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureTextViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureUnlimViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemNameViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemPriceViewHolder
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import priceplan.PricePlanClickHandler
import timber.log.Timber

class PricePlanListFragment : BaseFragment() {
    private val preferences: Preferences by inject()
    private val analyticsReporter: AnalyticsReporter by inject()
    /**
     * Held only in this field, not in fragment arguments; a null or empty value leads onCreateView
     * to the no-data layout.
     */
    private var offers: List<OfferData>? = null

    private var binding by autoCleaned<FragmentPriceplanListBinding>()

    companion object {
        // noRecommendedOffer is accepted but not read here; only the offer list is kept.
        fun newInstance(offer: List<OfferData>, noRecommendedOffer: Boolean = false) = PricePlanListFragment().apply {
            this.offers = offer
        }
    }

    /**
     * Builds every card model in one pass and hands the complete list to the adapter once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        binding = FragmentPriceplanListBinding.inflate(inflater, container, false)

        if (!offers.isNullOrEmpty()) {
            binding.run {
                llError.visibility = View.GONE
                recyclerview.run {
                    visibility = View.VISIBLE
                    // The outer NestedScrollView does the scrolling, so the list lays out all
                    // cards instead of scrolling on its own.
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                }
                offers?.let { list ->
                    val items = mutableListOf<DisplayItem>()

                    // For each offer, models keeps rows in display order: notification, name,
                    // features, then price, so the order of the adds below is the order on screen.
                    list.forEach {
                        Timber.d("Kat4XLogAdapterDataClass: ==========================================================")
                        val models = mutableListOf<DisplayItem>()

                        // A notification row is added only when a marketing description exists.
                        it.marketingDescription?.let {
                            models.add(PricePlanListItemFeatureNotificationViewHolder.PricePlanListItemFeatureNotificationModel(it))
                        }
                        Timber.d("Kat4XLogAdapterDataClass: MarketingDescription ${it.marketingDescription}")
                        // A name row is always added, with an empty string when the product or its
                        // name is missing.
                        val pricePlanName = it.product?.name ?: "" // Extract it once
                        models.add(PricePlanListItemNameViewHolder.PricePlanListItemNameModel(pricePlanName))
                        Timber.d("Kat4XLogAdapterDataClass: PricePlanName ${pricePlanName}")
                        // If the first bundle of a group has a non-null icon list, even an empty
                        // one, the whole group becomes one socials row and its other bundles are
                        // skipped; otherwise each bundle is checked on its own.
                        it.product?.bundleGroups?.forEach { group ->
                            Timber.d("Kat4XLogAdapterDataClass: BundleGroups -----------------------------------------------------------------")
                            val firstBundleIcons = group.bundles?.getOrNull(0)?.icons
                            if (firstBundleIcons != null) {
                                val name = group.name ?: ""
                                val icons = group.bundles?.getOrNull(0)?.icons ?: emptyList()
                                models.add(PricePlanListItemFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel(
                                    name,
                                    icons
                                )
                                )
                                Timber.d("Kat4XLogAdapterDataClass: =========== BundleGroup First ===========")
                                Timber.d("Kat4XLogAdapterDataClass: name ${group.name}")
                                Timber.d("Kat4XLogAdapterDataClass: icons ${group.bundles?.getOrNull(0)?.icons}")
                            } else {
                                group.bundles?.forEach { bundle ->
                                    Timber.d("Kat4XLogAdapterDataClass: =========== BundleGroup ===========")
                                    // Only bundles whose flag is exactly true are shown; a null
                                    // flag counts as false.
                                    if (bundle.isShortListShow == true) {

                                        // The pattern keeps at most one fraction digit and no
                                        // grouping, using the default locale's separator: 10.0
                                        // gives "10" and 1.5 gives "1.5"; a missing amount gives
                                        // "0".
                                        val formatter: NumberFormat = DecimalFormat("0.#")
                                        val value = formatter.format(bundle.value?.amount ?: 0.0)
                                        val Description = bundle.shortListDescription ?: ""
                                        // Unlimited bundles show only their short description; the
                                        // formatted value is not used for them.
                                        if (bundle.isUnlimited == true) {
                                            models.add(PricePlanListItemFeatureUnlimViewHolder.PricePlanListItemFeatureUnlimModel(Description))
                                            Timber.d("Kat4XLogAdapterDataClass: Bundle isUnlimited Description $Description ")
                                        } else {
                                            // With an icon URL, a row is added only when the
                                            // description is non-empty, so an icon bundle with no
                                            // description adds nothing; without an icon, a text
                                            // row is always added, even with an empty description.
                                            val icon = bundle.iconUrl
                                            if (icon != null) {
                                                if (Description.isNotEmpty()) {
                                                    val iconModel = (PricePlanListItemFeatureIconViewHolder.PricePlanListItemFeatureIconModel(
                                                        icon,
                                                        Description
                                                    ))
                                                    models.add(iconModel)
                                                    Timber.d("Kat4XLogAdapterDataClass: iconModel $icon")
                                                    Timber.d("Kat4XLogAdapterDataClass: iconModel $Description")
                                                }
                                            } else {
                                                val featureModel =
                                                    (PricePlanListItemFeatureTextViewHolder.PricePlanListItemFeatureTextModel(
                                                        value,
                                                        Description
                                                    ))
                                                models.add(featureModel)
                                                Timber.d("Kat4XLogAdapterDataClass: FeatureTExtModel $value")
                                                Timber.d("Kat4XLogAdapterDataClass: FeatureTExtModel $Description")
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The price row is always added last; a missing current price, old price
                        // or bonus text becomes an empty string.
                        models.add(
                            PricePlanListItemPriceViewHolder.PricePlanListItemPriceModel(
                                it.product?.price?.text ?: "",
                                it.product?.price?.oldValue?.text ?: "",
                                it.bonusShortDescription ?: ""
                            )
                        )

                        Timber.d("Kat4XLogAdapterDataClass: ListItemPrice ${it.product?.price?.text}")
                        Timber.d("Kat4XLogAdapterDataClass: ListItemPrice ${it.product?.price?.oldValue?.text}")
                        Timber.d("Kat4XLogAdapterDataClass: ListItemPrice ${it.bonusShortDescription}")

                        val priceplanId = (it.id ?: "")
                        // The handler receives the fragment and this offer; the card view holder
                        // calls it with the plan id when the card is tapped.
                        val onClickHandler = PricePlanClickHandler(this@PricePlanListFragment, it)
                        items.add(
                            PricePlanListItemViewHolder.PricePlanListModel(
                                models,
                                priceplanId,
                                onClick = onClickHandler,
                            )
                        )
                        Timber.d("Kat4XLogAdapterDataClass: PricePlanListModel items = $models")
                        Timber.d("Kat4XLogAdapterDataClass: PricePlanListModel id = ${it.id}")
                    }

                    // The adapter is created only after all offers are turned into items, so
                    // update receives the full list in one call.
                    val adapter = DisplayAdapter(recyclerview, PricePlanListViewHolderFactory())
                    binding.recyclerview.adapter = adapter // it can be set in xml file
                    adapter.update(items)

                    Timber.d("Kat4XLogD: items_offer_data $items")
                }
            }
        } else {
            binding.run {
                recyclerview.visibility = View.GONE
                llError.visibility = View.VISIBLE
                // The error branch reuses the no-data icon; the title is hidden even though its
                // text is set, so only the message is visible.
                ivError.setImageResource(R.drawable.ic_error_no_data)
                tvErrorTitle.apply {
                    visibility = View.GONE
                    text = localizationManager.getString("no_data_for_offers")
                }
                tvErrorMessage.text = localizationManager.getString("no_data_for_offers")
            }
        }
        // Sent on every view creation, whether offers were shown or the error layout was.
        analyticsReporter.reportEvent(Event(AppMetricsEnums.openVelveria.id))
        return binding.root
    }
}
