/*
 * View model for the future price plan page. It reads the dashboard snapshot from preferences when
 * it is created and uses it to build display lists of bundles and fee services. Its click
 * listeners send the user through the router to an order dialog, a top-up screen, an authenticated
 * web view or an offers deep link. init(link) supplies the URL that the web-view branch opens, so
 * it has to run before that click can use it.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.analytics.SebAnalytics
import my.beeline.hub.coredata.models.Action
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.TopUpScreen
import my.beeline.hub.navigation.WebViewAuthScreen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationConverter
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder
import my.beeline.hub.utils.EditTextUtils

@StabilityInferred(parameters = 0)
class FuturePricePlanPageViewModel(
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager,
    private val router: Router,
    private val sebAnalytics: SebAnalytics
) : BaseViewModel() {

    private var link: String = ""
    /**
     * Captured once at construction. addFuturePricePlanNotification and the SEB branch read
     * preferences.dashboard again, so they may see a newer value than this field.
     */
    private val dashboard: DashboardResponse? = preferences.dashboard
    /**
     * Public and mutable, but the init block below sets it from the snapshot's fee service count,
     * with 0 when there is none.
     */
    var includedServicesCount = 0

    /**
     * A reconnect flag takes priority over a pay flag. With both isReconnect and isPay true, the
     * order action is RECONNECT. A null action, or one with both flags off, falls through to ADD.
     * With no price plan, the click does nothing.
     */
    val onPayClickListener: (View) -> Unit = {
        val orderData = dashboard?.pricePlan
        if (orderData != null) {
            val action = orderData.action
            if (action?.isReconnect == true) {
                createOrder(orderData, "RECONNECT")
            } else if (action?.isPay == true) {
                cratePay(action)
            } else {
                createOrder(orderData, "ADD")
            }
        }
    }

    /**
     * The branches are tried in order: a pending future plan is cancelled, otherwise a SEB member
     * leaves the group, otherwise FTTB or FMC users get the web view, and otherwise the offers
     * deep link replaces the current screen.
     */
    val onAnotherPricePlanClickListener: (View) -> Unit = {
        val futurePricePlan = dashboard?.pricePlan?.futurePricePlan

        if (futurePricePlan != null) {
            router.navigateTo(
                DialogsScreen(OrderDialogActivity.createDialogAction(
                    "https://bee.gg/createOrder",
                    "action" to "CANCEL_FUTURE",
                    "offerId" to dashboard?.pricePlan?.futurePricePlan?.product?.id)
                    , analyticsBundle = Bundle().apply {
                        // The analytics bundle marks the dialog as opened from the price plan
                        // page.
                        putBoolean("priceplan", true)
                    }
                )
            )
        } else {
            // The membership flag comes from the same snapshot as this listener.
            if (isSebMember) {
                sebAnalytics.onSebCancelMembershipClick()
                router.navigateTo(
                    DialogsScreen(
                        OrderDialogActivity.createDialogAction(
                            "https://bee.gg/createOrder",
                            "action" to "SEB_LEAVE",
                            "mainAccount" to preferences.dashboard?.pricePlanShareDetails?.groupOwner
                        ), analyticsBundle = Bundle().apply {
                            putBoolean("priceplan", true)
                        }
                    )
                )
            } else if (preferences.isFttb || dashboard?.pricePlan?.isFmc == true) {
                // FMC decides the title key even for FTTB users. A user who is both FTTB and FMC
                // gets configure_tarif.
                val screen =
                    if (dashboard?.pricePlan?.isFmc == true) "configure_tarif" else "change_tarif"
                // A missing localization gives the web view a blank title instead of a null.
                val title = localizationManager.getString(screen) ?: ""
                router.navigateTo(WebViewAuthScreen(link, title = title))
            } else {
                // Only the first category id is used; if the product has no category ids the deep
                // link carries an empty category id.
                router.replace(DeepLinkScreen("https://bee.gg/offers?categoryid=${dashboard?.pricePlan?.product?.categoryIds?.firstOrNull() ?: ""}"))
            }
        }
    }

    /**
     * Runs after the property initializers declared above it, so dashboard is already set here.
     */
    init {
        includedServicesCount = dashboard?.feeServices?.size ?: 0
    }

    /**
     * Not the init block. Callers invoke it to store the link that the web-view branch of
     * onAnotherPricePlanClickListener opens.
     */
    fun init(link: String) {
        this.link = link
    }

    private fun createOrder(orderData: OfferData, action: String) {
        // A missing order id is sent as an empty offerId, and a missing channel id falls back to
        // "app". The other nullable fields are passed through unchanged.
        val deeplink = OrderDialogActivity.createDialogAction(
            "https://bee.gg/createOrder",
            "action" to action,
            "offerId" to (orderData.idToOrder ?: ""),
            "blsChannelId" to (orderData.blsChannelId ?: "app"),
            "catalog" to orderData.catalog,
            "productType" to orderData.product?.productType,
            "name" to orderData.product?.name,
            "blsSalesChannelId" to orderData.blsSalesChannelId
        )
        // The extras repeat both channel ids, unmodified and possibly null, next to the deep link.
        val extras = Bundle().apply {
            putBoolean("priceplan", true)
            putString("blsChannelId", orderData.blsChannelId)
            putString("blsSalesChannelId", orderData.blsSalesChannelId)
        }
        router.navigateTo(DialogsScreen(deeplink, extras))
    }

    private fun cratePay(action: Action) {
        // A missing top-up amount opens the top-up screen with 0.
        val amount = action.topUpAmount?.amount?.toInt() ?: 0
        val screen = TopUpScreen(amount, action.account)
        // The PAYMENT_CONFIRM request code lets the payment result be matched when it returns.
        router.navigateToForResult(screen, RequestCodeEnums.PAYMENT_CONFIRM.id)
    }

    /**
     * Mutates the caller's list and appends at most one item. Nothing is added when there is no
     * notification or when its view is not a DisplayItem.
     */
    fun addFuturePricePlanNotification(list: ArrayList<DisplayItem>) {
        NotificationConverter.getNotification(
            preferences.dashboard, NotificationConverter.FUTURE_PRICEPLAN_CONTEXT
        )?.let {
            (NotificationConverter.getNotificationView(router, it) as? DisplayItem)?.let { item ->
                list += item
            }
        }
    }

    /**
     * Only the single-page variant puts the future plan notification at the top.
     */
    fun getAllBundles(isSingle: Boolean = false): List<DisplayItem> {
        val bundles = arrayListOf<DisplayItem>()
        // уведомления о будущем прайс плане
        if (isSingle) {
            addFuturePricePlanNotification(bundles)
        }

        // пакеты FMC либо будущего тарифного плана
        dashboard?.pricePlan?.let { currentPricePlan ->
            if (currentPricePlan.isFmc == true) {
                (currentPricePlan.fmcCard?.bundles ?: listOf()).forEach {
                    // A mobile bundle that has SIMs gets a header row whose value is the SIM
                    // count. For example, three SIM bundles give "3".
                    if (it.isMobile && !it.bundles.isNullOrEmpty()) {
                        bundles.add(
                            TextValueViewHolder.TextValueModel(
                                it.name ?: "",
                                localizationManager.getString("sim_count"),
                                "${it.bundles!!.size}",
                                false
                            )
                        )
                        // показываются только пакеты SIM текущего субаккаунта
                        for (simBundle in it.bundles ?: listOf()) {
                            // The SIM is matched by comparing its name with the stored
                            // sub-account.
                            if (simBundle.name == preferences.subAccount) {
                                // A blank row that separates the SIM count from the masked number.
                                bundles.add(TextValueViewHolder.TextValueModel("", " ", "", false))
                                bundles.add(TextValueViewHolder.TextValueModel(EditTextUtils.getPhoneMasked(simBundle.name ?: ""), "", "", false))
                                simBundle.product?.bundleGroups?.forEach {
                                    bundles.add(
                                        BundlesViewHolder.BundleModel(
                                            "priceplan_details",
                                            it.showHeader,
                                            it.showGroup,
                                            it.name ?: "",
                                            it.bundles ?: emptyList()
                                        )
                                    )
                                }
                                // Stops at the first match, so the groups of only one SIM are
                                // listed.
                                break
                            }
                        }
                    } else {
                        // Non-mobile bundles, and mobile ones without SIMs, get a name row. The
                        // rows after it come from flattening two levels: first the bundle's own
                        // product groups, then the product groups of each nested bundle.
                        bundles.add(
                            TextValueViewHolder.TextValueModel(it.name ?: "", "", "", false)
                        )
                        it.product?.bundleGroups?.forEach {
                            (it.bundles ?: listOf()).forEach {
                                bundles.add(
                                    TextValueViewHolder.TextValueModel(
                                        "", it.name ?: "", it.value?.text ?: "", false
                                    )
                                )
                            }
                        }
                        (it.bundles ?: listOf()).forEach {
                            it.product?.bundleGroups?.forEach {
                                (it.bundles ?: listOf()).forEach {
                                    bundles.add(
                                        TextValueViewHolder.TextValueModel(
                                            "", it.name ?: "", it.value?.text ?: "", false
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Outside FMC, each bundle group of the future plan becomes one BundleModel. With
                // no future plan, the list keeps only the optional notification.
                currentPricePlan.futurePricePlan?.product?.bundleGroups?.map {
                    BundlesViewHolder.BundleModel(
                        "priceplan_details", it.showHeader, it.showGroup, it.name ?: "", it.bundles ?: emptyList()
                    )
                }?.let {
                    bundles.addAll(it)
                }
            }
        }
        // The list is rebuilt on every call.
        return bundles
    }

    /**
     * True only when memberType is exactly "member". A missing share detail gives false.
     */
    val isSebMember: Boolean
        get() = dashboard?.pricePlanShareDetails?.memberType == "member"

    /**
     * Exposes the same price plan that onPayClickListener orders or pays for.
     */
    val payViewData: OfferData?
        get() = dashboard?.pricePlan

    /**
     * Recomputed on each read. The notification comes first, followed by every fee service mapped
     * one to one.
     */
    val allFeeServices: List<DisplayItem>
        get() {
            val result = ArrayList<DisplayItem>()
            // уведомления о будущем прайс плане
            addFuturePricePlanNotification(result)
            // услуги
            result.addAll(
                dashboard?.feeServices.orEmpty().map { ServiceDisplayDisplayMapper.map(it) }
            )
            return result
        }
}
