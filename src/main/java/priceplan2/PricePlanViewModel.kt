/*
 * Turns a dashboard response saved in preferences into state for the price plan screen and into
 * flat lists of row models. The dashboard is read once through a lazy delegate that is forced
 * during construction, so later reads see that same snapshot. The init block fills uiState with
 * the plan, price, super power and subscription text. buildTariffItems builds the row list and
 * hands each plan's bundle groups to buildBundleItems, which also appends the active super power
 * card. Clicks leave through the router: offers open an order dialog built from a URL, and top-up
 * actions start a payment flow for a result.
 */
package priceplan2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.analytics8.Event
import app.dashboard.viewholders.NotificationMapper
import app.dashboard.viewholders.NotificationMapper.findByContext
import qC.PricePlanFeatureSocialsViewHolder.PricePlanFeatureSocialsModel
import qC.SuperPowerInfoItemViewHolder.SuperPowerInfoItemModel
import logging.AppLogger
import app.phone.formatRussianPhone
import app.phone.trimSpaces
import app.priceplan.BundleHeaderViewHolder.BundleHeaderModel
import app.priceplan.BundleIconViewHolder.BundleIconModel
import app.priceplan.BundleTextViewHolder.BundleTextModel
import app.priceplan.BundleUnlimViewHolder.BundleUnlimModel
import app.priceplan.TextValueViewHolder.TextValueModel
import app.screens3.CancelMembershipHandler
import app.screens3.ScreenNavigator
import app.screens3.SubAccountScreen
import app.tariff2.SuperPowerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import localization.Translator
import my.beeline.hub.coredata.models.Action
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.dashboard.DeferredPaymentDto
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import my.beeline.hub.utils.PaymentFromType
import navigation4.Router
import payment3.PaymentActivityConfig
import tariff.AccessType

/**
 * ViewModel [androidx.lifecycle.ViewModel] для реализации UI логики с развязкой от lifecycle устройства
 *
 * @property uiState изменяемый стейт экрана
 */

class PricePlanViewModel(
    val preferences: Preferences,
    val strings: Translator,
    val router: Router,
    val interactor: CancelMembershipHandler,
    val dataSource: SubAccountScreen,
    val analytics: ScreenNavigator,
) : ViewModel() {

    /**
     * Reads preferences.dashboard at most once, because Kotlin lazy caches the result for the life
     * of this view model, null included. The feeServicesCount initializer already forces it during
     * construction.
     */
    val dashboardDelegate = lazy {
        preferences.dashboard
    }

    val subtitleState = mutableStateOf("")

    val valueState = mutableStateOf("")

    /**
     * Starts with only the B2B flag, taken from the stored view type. The init block fills tariff,
     * price, super power and subscription text when a price plan exists; otherwise they stay null.
     */
    val uiState = MutableStateFlow(
        SuperPowerState(
            isB2B = preferences.viewType == AccessType.B2B,
            tariff = null,
            price = null,
            activeSuperPower = null,
            subscriptionDate = null,
        )
    )

    /**
     * Caches the deferred payment from the cached dashboard snapshot, so it never reflects later
     * changes to preferences.
     */
    val deferredDelegate = lazy {
        getDeferredPayment()
    }

    var currentText: String = ""

    /**
     * Forwards the clicked action to payTopUp, which opens payment for that action's account and
     * amount.
     */
    val actionHandler: (Action) -> Unit = {
        payTopUp(it)
    }

    val clickHandler: (OfferData, String) -> Unit = { data, action ->
        openOrderDialog(data, action)
    }

    /**
     * Read once at construction. The init block and every buildBundleItems call use this snapshot.
     */
    val superPowerStatus: SuperPowerStatus? = preferences.superPowerInfo

    /**
     * A null dashboard or a null fee services list gives 0. Evaluating this forces the dashboard
     * lazy before the init block runs.
     */
    val feeServicesCount: Int = getDashboard()?.feeServices?.size ?: 0

    /**
     * Property initializers above run first, in declaration order. So superPowerStatus is already
     * set, and valueState still holds its initial empty string, which becomes the stored price.
     */
    init {
        getDashboard()?.pricePlan?.let { plan ->
            with(uiState) {
                update {
                    it.copy(
                        tariff = plan,
                        price = valueState.value,
                        activeSuperPower = superPowerStatus?.superPower,
                        subscriptionDate = with(plan) {
                            // Picks the first available source. A future plan's text comes first,
                            // with its connection date appended after a colon. If there is none,
                            // it falls back to the next subscription date, then the fee's
                            // recurring charge period, then its validity period, else an empty
                            // string. Example: future text "A" with date "B" gives "A: B"; without
                            // a date it gives just "A".
                            val futurePlan = futurePricePlan
                            if (futurePlan?.text != null) {
                                "${futurePlan.text}${futurePlan.connectionDate?.text?.let { ": $it" } ?: ""}"
                            } else {
                                nextSubscriptionDate?.text
                                    ?: subscriptionFee?.recurringChargePeriod?.text
                                    ?: subscriptionFee?.validityPeriod?.text
                                    ?: ""
                            }
                        },
                    )
                }
            }
            // B2B-тариф пришёл без детализации пакетов
            if (uiState.asStateFlow().value.isB2B) {
                val bundleGroups = plan.product?.bundleGroups
                // Only a group list that is present but empty counts as failed details. A missing
                // product or a null group list logs nothing.
                if (bundleGroups != null && bundleGroups.isEmpty()) {
                    analytics.logEvent(Event("B2B_mobile_priceplan_details_failed", emptyMap()))
                }
            }
        }
    }

    /**
     * Builds rows in display order: the optional notification card first, then the plan rows. FMC
     * plans list rows per subscription from the card's bundles, while other plans go straight
     * through buildBundleItems. With no price plan, only the notification card is returned, if
     * there is one.
     */
    fun buildTariffItems(bindFeatures: Boolean): ArrayList<Any> {
        return ArrayList<Any>().apply {
            if (bindFeatures) {
                // Reads preferences directly rather than the cached snapshot, so the notification
                // may come from newer dashboard data than the plan rows.
                val notifications = preferences.dashboard?.notifications
                // If no notification matches the "priceplan" context, no card is added.
                val model = findByContext("priceplan", notifications)
                if (model != null) {
                    add(NotificationMapper.toModel(model, router))
                }
            }
            val dashboard = getDashboard()
            AppLogger.log("Kat4XLogTariff: ${dashboard?.pricePlan}")
            getDashboard()?.pricePlan?.let { item ->
                if (item.isFmc()) {
                    val bundleGroup = item.fmcCard?.bundles?.flatMap { sub ->
                        buildList<Any> {
                            // A mobile subscription with at least one line gets a header row with
                            // its line count. For example, three lines show "3" beside the
                            // sim_count string.
                            if (sub.isMobile && !sub.bundles.isNullOrEmpty()) {
                                add(
                                    TextValueModel(
                                        sub.name.orEmpty(),
                                        strings["sim_count"],
                                        sub.bundles!!.size.toString(),
                                        false,
                                    )
                                )
                                // Only the first line whose name equals the stored sub-account is
                                // expanded. With no match, only the header row is added.
                                sub.bundles.orEmpty().find { mob ->
                                    mob.name == preferences.subAccount
                                }?.let { mob ->
                                    add(TextValueModel("", " ", "", false))
                                    add(TextValueModel(mob.name.orEmpty().formatRussianPhone(), "", "", false))
                                    // Each buildBundleItems call appends the super power card, so
                                    // the card appears once per expanded line.
                                    addAll(buildBundleItems(mob.product?.bundleGroups.orEmpty()))
                                }
                            } else {
                                // Non-mobile subscriptions, and mobile ones with no lines, list
                                // every bundle as a name and value row. The subscription's own
                                // product comes first, then each nested line's product.
                                add(TextValueModel(sub.name.orEmpty(), "", "", false))
                                val group = sub.product?.bundleGroups.orEmpty()
                                group.forEach { pair ->
                                    pair.bundles.orEmpty().forEach { v ->
                                        add(
                                            TextValueModel(
                                                "",
                                                v.name.orEmpty(),
                                                v.value?.text.orEmpty(),
                                                false,
                                            )
                                        )
                                    }
                                }
                                sub.bundles.orEmpty().flatMap { mob ->
                                    mob.product?.bundleGroups.orEmpty()
                                }.forEach { pair ->
                                    pair.bundles.orEmpty().forEach { v ->
                                        add(
                                            TextValueModel(
                                                "",
                                                v.name.orEmpty(),
                                                v.value?.text.orEmpty(),
                                                false,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // A null FMC card or a null bundle list adds no plan rows.
                    if (bundleGroup != null) addAll(bundleGroup)
                } else {
                    addAll(buildBundleItems(item.product?.bundleGroups))
                }
            }
        }
    }

    fun openOrderDialog(idToOrder: OfferData, action: String) {
        // Null optional fields are passed to buildUrl as null values. The offer id falls back to
        // an empty string and the channel id falls back to "app".
        val url = OrderDialogActivity.buildUrl(
            "https://shop.example/createOrder",
            "action" to action,
            "offerId" to idToOrder.idToOrder.orEmpty(),
            "blsChannelId" to (idToOrder.blsChannelId ?: "app"),
            "catalog" to idToOrder.catalog,
            "productType" to idToOrder.product?.productType,
            "name" to idToOrder.product?.name,
            "blsSalesChannelId" to idToOrder.blsSalesChannelId,
        )
        router.navigate(
            OrderDialogCommand(
                url = url,
            )
        )
    }

    /**
     * Maps each group to rows, chosen by the group's first bundle. If it has icons, even an empty
     * list, the group becomes one socials row. Otherwise, if it has an icon URL, the group becomes
     * one icon row. Otherwise the group gives a header from its name plus one row per bundle. A
     * null list yields no group rows, but the super power card is still appended.
     */
    fun buildBundleItems(bundleItems: List<BundleGroup>?): List<Any> {
        val bundleGroup = bundleItems?.flatMap { bundle ->
            when {
                bundle.bundles?.getOrNull(0)?.icons != null -> {
                    listOf(
                        PricePlanFeatureSocialsModel(
                            name = bundle.name.orEmpty(),
                            icons = bundle.bundles?.getOrNull(0)?.icons.orEmpty(),
                        )
                    )
                }

                bundle.bundles?.getOrNull(0)?.iconUrl != null -> {
                    listOf(
                        BundleIconModel(
                            image = bundle.bundles?.getOrNull(0)?.iconUrl.orEmpty(),
                            name = bundle.name.orEmpty(),
                            secondName = bundle.bundles?.getOrNull(0)?.name.orEmpty(),
                        )
                    )
                }

                else -> {
                    buildList<Any> {
                        bundle.name?.also { add(BundleHeaderModel(it)) }
                        bundle.bundles?.forEach { item ->
                            when {
                                // Unlimited bundles show only their trimmed short description.
                                // Other bundles show their value text, unless isHideValue is true
                                // or the text is null; then the bundle is skipped.
                                item.isUnlimited == true -> {
                                    add(BundleUnlimModel(item.shortDescription?.trimSpaces().orEmpty()))
                                }

                                item.isHideValue != true -> {
                                    item.value?.text?.let { text ->
                                        add(
                                            BundleTextModel(
                                                value = text,
                                                name = item.shortDescription?.trimSpaces().orEmpty(),
                                            )
                                        )
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
        } ?: emptyList()
        val superPower = superPowerStatus?.superPower
        return bundleGroup.toMutableList().apply {
            if (superPower != null) {
                add(
                    SuperPowerInfoItemModel(
                        name = superPower.name.orEmpty(),
                        description = superPower.description.orEmpty(),
                        image = superPower.iconUrl.orEmpty(),
                    )
                )
            }
        }
    }

    fun payTopUp(action: Action) {
        // A missing top-up amount becomes 0. The payment source is PRICE_PLAN only when the
        // preferences say FTTB; otherwise it is null. The result comes back under the
        // PAYMENT_CONFIRM request code.
        val config = PaymentActivityConfig(
            amount = action.topUpAmount?.amount?.toInt() ?: 0,
            msisdn = action.account,
            paymentFromType = PaymentFromType.PRICE_PLAN.takeIf { preferences.isFttb },
        )
        router.navigateForResult(config, RequestCodeEnums.PAYMENT_CONFIRM.id)
    }

    fun getDashboard(): DashboardResponse? {
        return dashboardDelegate.value
    }

    fun getDeferredPayment(): DeferredPaymentDto? {
        return getDashboard()?.deferredPaymentDto
    }

    /**
     * True only when the cached dashboard has share details whose member type is exactly "member".
     * A null at any step gives false.
     */
    fun isShareMember(): Boolean {
        return getDashboard()?.pricePlanShareDetails?.memberType == "member"
    }
}
