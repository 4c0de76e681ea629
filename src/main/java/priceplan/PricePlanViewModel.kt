/*
 * Holds price-plan screen state read from stored preferences and turns the dashboard's price plan
 * into a flat list of row models for a list. The dashboard is captured once at construction.
 * buildItems walks either the fmcCard bundles or, when isFmc is not true, the future plan's
 * groups. Order actions go to the router as an order-dialog command, and onSelect tracks one
 * pending action id between selections.
 */
package priceplan

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseViewModel as BaseViewModel3
import localization.Translator
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import navigation4.Router
import app.dashboard.viewholders.NotificationMapper
import app.phone.PaymentFormatter
import app.screens3.CancelMembershipHandler
import app.priceplan.BundlesViewHolder
import app.priceplan.TextValueViewHolder

class PricePlanViewModel(
    private val preferences: Preferences,
    private val strings: Translator,
    private val router: Router,
    private val analytics: CancelMembershipHandler
) : BaseViewModel3() {

    /**
     * Read once when the view model is created, so later changes to preferences.dashboard are not
     * seen through this property.
     */
    val dashboard: DashboardResponse? = preferences.dashboard

    /**
     * Zero when either the dashboard or its feeServices list is null.
     */
    val feeServiceCount = dashboard?.feeServices?.size ?: 0

    /**
     * False when the dashboard, share details or memberType is null; only the exact string
     * "member" matches.
     */
    fun isMember(): Boolean {
        return dashboard?.pricePlanShareDetails?.memberType == "member"
    }

    /**
     * Builds the order URL from offer fields as query pairs; offerId falls back to "" and
     * blsChannelId to "app" in the URL.
     */
    fun openOrderDialog(offer: OfferData, action: String) {
        val url = OrderDialogActivity.UrlBuilder.buildUrl(
            "https://orders.example/createOrder",
            "action" to action,
            "offerId" to (offer.idToOrder ?: ""),
            "blsChannelId" to (offer.blsChannelId ?: "app"),
            "catalog" to offer.catalog,
            "productType" to offer.product?.productType,
            "name" to offer.product?.name,
            "blsSalesChannelId" to offer.blsSalesChannelId,
        )

        // The extras bundle stores blsChannelId as it is, possibly null, unlike the URL value,
        // which uses the "app" default.
        router.navigate(
            OrderDialogCommand(
                url, 4, Bundle().apply {
                    putBoolean("priceplan", true)
                    putString("blsChannelId", offer.blsChannelId)
                    putString("blsSalesChannelId", offer.blsSalesChannelId)
                }
            )
        )
    }

    private var pendingAction = ""

    val onAction: () -> Unit = {
    }

    /**
     * Example: after "change_sharing_member", a "toCreateOrder" selection clears the pending id
     * instead of replacing it.
     */
    val onSelect: (OfferData) -> Unit = onSelect@{ action ->
        if (pendingAction == "change_sharing_member" && action.actionId == "toCreateOrder") {
            pendingAction = ""
        } else {
            // A null actionId returns from the lambda before the assignment, so the previous
            // pending id is kept.
            pendingAction = action.actionId ?: return@onSelect
        }
    }

    /**
     * Rows come out in this order: the optional future-plan notification, then the plan rows; a
     * null dashboard or pricePlan gives only the notification, if any.
     */
    fun buildItems(showFuturePricePlan: Boolean): ArrayList<Any> {
        val items = ArrayList<Any>()

        // The notification is looked up in a fresh read of preferences.dashboard, not in the
        // cached dashboard property.
        if (showFuturePricePlan) {
            NotificationMapper.findByContext(
                "future_priceplan",
                preferences.dashboard?.notifications
            )?.let {
                items.add(NotificationMapper.toModel(it, router))
            }
        }

        dashboard?.pricePlan?.let { pricePlan ->

            if (pricePlan.isFmc == true) {

                pricePlan.fmcCard?.bundles.orEmpty().forEach {
                    // Mobile bundle with SIM cards: SIM count plus the details of the current sub-account only
                    if (it.isMobile && !it.bundles.isNullOrEmpty()) {
                        // The value column is the sub-bundle count, e.g. three SIM entries give
                        // "3".
                        items.add(
                            TextValueViewHolder.TextValueModel(
                                it.name ?: "",
                                strings.translate("sim_count"),
                                it.bundles!!.size.toString(),
                                false
                            )
                        )
                        for (subaccount in it.bundles.orEmpty()) {
                            // Sub-accounts are matched by comparing their name with the stored
                            // subAccount string.
                            if (subaccount.name == preferences.subAccount) {
                                // A spacer row whose middle column is a single space, placed
                                // before the phone-number heading.
                                items.add(TextValueViewHolder.TextValueModel("", " ", "", false))

                                items.add(
                                    TextValueViewHolder.TextValueModel(
                                        PaymentFormatter.formatRussianPhone(
                                            subaccount.name ?: ""
                                        ), "", "", false
                                    )
                                )

                                subaccount.product?.bundleGroups?.forEach { group ->
                                    items.add(
                                        BundlesViewHolder.BundleModel(
                                            "priceplan_details",
                                            group.showHeader,
                                            group.showGroup,
                                            group.name ?: "",
                                            group.bundles ?: emptyList()
                                        )
                                    )
                                }
                                // Stops at the first name match, so a later sub-account with the
                                // same name adds no rows.
                                break
                            }
                        }
                        // Skips the generic rows below for this bundle; if no sub-account matched,
                        // only the SIM count row was added.
                        return@forEach
                    }

                    // Bundles that are not mobile, or have no sub-bundles, get a name row and then
                    // one flat row per bundle entry.
                    items.add(
                        TextValueViewHolder.TextValueModel(
                            it.name ?: "", "", "", false
                        )
                    )

                    it.product?.bundleGroups?.forEach { group ->
                        group.bundles?.forEach { bundle ->
                            items.add(
                                TextValueViewHolder.TextValueModel(
                                    "", bundle.name ?: "", bundle.value?.text ?: "", false
                                )
                            )
                        }
                    }

                    // Entries from every sub-account are appended after the bundle's own product
                    // entries, with no per-account heading.
                    it.bundles?.forEach { subAccount ->
                        subAccount.product?.bundleGroups?.forEach { group ->
                            group.bundles?.forEach { b->
                                items.add(
                                    TextValueViewHolder.TextValueModel(
                                        "", b.name ?: "", b.value?.text ?: "", false
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // Outside the isFmc branch, only the future plan's groups are shown; a null
                // futurePricePlan adds no plan rows.
                pricePlan.futurePricePlan?.product?.bundleGroups?.forEach { group ->
                    items.add(
                        BundlesViewHolder.BundleModel(
                            "priceplan_details",
                            group.showHeader,
                            group.showGroup,
                            group.name ?: "",
                            group.bundles ?: emptyList()
                        )
                    )
                }
            }
        }

        return items
    }

}
