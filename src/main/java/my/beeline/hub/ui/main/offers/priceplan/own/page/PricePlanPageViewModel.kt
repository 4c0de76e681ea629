/*
 * Backs the own price-plan page: it reads the cached dashboard from preferences and derives from
 * it the displayed price, the pay button label and a MyTariffComponent.State flow, and it turns
 * the plan's bundles and fee services into DisplayItem rows for the list. The change and pay
 * handlers route through Router to order dialogs, a web view, the FMC constructor, top-up or the
 * offers deep link, depending on the plan's future plan, group membership, FTTB/FMC flags and
 * action. The price and pay button label are Compose state written as a side effect of the first
 * isShowPayButton read, and that read also copies the price into tariffState. Until init(link) is
 * called, the web view destinations receive an empty link.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.analytics.FmcConstructorAnalytics
import my.beeline.hub.analytics.SebAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.coredata.models.Action
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.dashboard.DeferredPaymentDto
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.experiments.isEnabled
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.FmcPricePlanConstructorScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.TopUpScreen
import my.beeline.hub.navigation.WebViewAuthScreen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.weldetec.FmcConstructorDevExperiment
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationConverter
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleHeaderViewHolder.BundleHeaderModel
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleIconViewHolder.BundleIconModel
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleTextViewHolder.BundleTextModel
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleUnlimViewHolder.BundleUnlimModel
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder.TextValueModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.SuperPowerInfoItemViewHolder.SuperPowerInfoItemModel
import my.beeline.hub.ui.tariff.MyTariffComponent
import my.beeline.hub.utils.getPhoneMasked
import my.beeline.hub.utils.PaymentFromType
import my.beeline.hub.utils.parseHtml
import timber.log.Timber

class PricePlanPageViewModel(
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager,
    private val router: Router,
    private val sebAnalytics: SebAnalytics,
    private val superPowerAnalytics: SuperPowerAnalytics,
    private val fmcConstructorAnalytics: FmcConstructorAnalytics,
) : ViewModel() {

    /**
     * The first value read from preferences is kept for the life of the view model.
     * addPricePlanNotification and the group-leave branches read preferences.dashboard directly
     * instead.
     */
    private val dashboardLazy = lazy { preferences.dashboard }
    val dashboard: DashboardResponse? get() = dashboardLazy.value
    /**
     * Filled from preferences in init and read by bundleGroupsToItems, which appends a super power
     * row when it holds a super power.
     */
    var superPowerInfo: SuperPowerStatus? = null

    /**
     * Passed as the web view address in the FTTB/FMC change branches; it stays empty until
     * init(link) runs.
     */
    private var link = ""

    fun init(link: String) {
        this.link = link
    }

    val deferredPayViewData: DeferredPaymentDto? get() = dashboard?.deferredPaymentDto

    val payViewData get() = dashboard?.pricePlan

    /**
     * Backed by Compose state so the UI recomposes when the pay-button lazy block writes the price
     * after the first composition.
     */
    private val priceState = mutableStateOf("")
    var price by priceState

    private val payButtonNameState = mutableStateOf("")
    var payButtonName by payButtonNameState

    /**
     * Runs once, on the first isShowPayButton read, and sets price and payButtonName as side
     * effects. A deferred payment takes precedence: its total becomes the price, and the result is
     * true only when it carries an action; otherwise the block falls through to false.
     */
    private val showPayButtonLazy = lazy {
        if (deferredPayViewData != null) {
            price = deferredPayViewData?.total?.amount?.text ?: ""
            deferredPayViewData?.action?.let {
                payButtonName = it.name ?: ""
                return@lazy true
            }
        } else {
            // This is the regular plan path, reached only when there is no deferred payment.
            dashboard?.pricePlan?.let { pricePlan ->
                Timber.d("Katf4: PricePlan has")

                // Price is the sum of the included services' amounts
                val a = buildList {
                    // Amounts without a price are skipped rather than counted as zero.
                    pricePlan.subscriptionFee?.includedServices?.forEach { offer ->
                        offer.price?.amount?.let { amount ->
                            add(amount)
                        }
                    }
                }.sum()

                // Any fractional part of the sum is dropped before display. For example, 2990.0 +
                // 1500.5 = 4490.5 is shown as "4490 ₸". A plan that lists no included services shows
                // the fee the dashboard shows for it.
                price = dashboard?.subscriptionFee?.value?.text?.takeIf { pricePlan.subscriptionFee?.includedServices.isNullOrEmpty() }
                    ?: (a.toInt().toString() + " ₸")

                // The init block copied price before this block ran, when it was still empty, so
                // the computed price is pushed into the state flow here.
                tariffState.update { it.copy(price = price) }

                // Group members never get a pay button, even when the plan has an action.
                if (!isSebMember() && pricePlan.action != null) {
                    payButtonName = pricePlan.action?.name ?: ""
                    return@lazy true
                }
            }
        }
        return@lazy false
    }
    val isShowPayButton: Boolean by showPayButtonLazy

    /**
     * Picks one branch in priority order: a pending future plan opens the cancel dialog, a group
     * member opens the leave dialog, FTTB or FMC opens the web view, and anything else logs
     * analytics and replaces the screen with offers. Unlike the click listener below, the FTTB/FMC
     * branch here always opens the web view.
     */
    fun onChange() {
        val futurePricePlan = dashboard?.pricePlan?.futurePricePlan
        if (futurePricePlan != null) {
            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 1")
            val productId = dashboard?.pricePlan?.futurePricePlan?.product?.id
            val action = OrderDialogActivity.createDialogAction(
                "https://app.example/createOrder",
                "action" to "CANCEL_FUTURE",
                "offerId" to productId
            )
            router.navigateTo(DialogsScreen(action))
        } else if (isSebMember()) {
            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 2")
            sebAnalytics.onSebCancelMembershipClick()
            // The group owner comes from the preferences dashboard, not the cached one.
            val mainAccount = preferences.dashboard?.pricePlanShareDetails?.groupOwner
            val action = OrderDialogActivity.createDialogAction(
                "https://app.example/createOrder",
                "action" to "SEB_LEAVE",
                "mainAccount" to mainAccount
            )
            router.navigateTo(DialogsScreen(action))
        } else if (preferences.isFttb || dashboard?.pricePlan?.isFmc == true) {

            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 3")
            // FMC plans get the "configure" title, and FTTB-only plans get the "change" title.
            val title = when (dashboard?.pricePlan?.isFmc == true) {
                true -> localizationManager.getString("configure_tarif")
                else -> localizationManager.getString("change_tarif")
            }

            router.navigateTo(WebViewAuthScreen(link, title = title))

        } else {
            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 4")

            val superPowerGroup = dashboard?.pricePlan?.product?.superPowerGroup
            if (superPowerGroup != null) {
                superPowerAnalytics.changeSPTariff()
            } else {
                superPowerAnalytics.changeMyTariff()
            }

            // replace swaps out the current screen instead of stacking the offers screen on top of
            // it.
            router.replace(DeepLinkScreen("https://app.example/offers"))
        }
    }

    /**
     * The branch order is the same as in onChange, but the FTTB/FMC branch also logs the
     * constructor entry point and may open the constructor screen.
     */
    val onAnotherPricePlanClickListener: (View) -> Unit = {
        val futurePricePlan = dashboard?.pricePlan?.futurePricePlan
        if (futurePricePlan != null) {
            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 1")
            val productId = dashboard?.pricePlan?.futurePricePlan?.product?.id
            val action = OrderDialogActivity.createDialogAction(
                "https://app.example/createOrder",
                "action" to "CANCEL_FUTURE",
                "offerId" to productId
            )
            router.navigateTo(DialogsScreen(action))
        } else if (isSebMember()) {
            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 2")
            sebAnalytics.onSebCancelMembershipClick()
            val mainAccount = preferences.dashboard?.pricePlanShareDetails?.groupOwner
            val action = OrderDialogActivity.createDialogAction(
                "https://app.example/createOrder",
                "action" to "SEB_LEAVE",
                "mainAccount" to mainAccount
            )
            router.navigateTo(DialogsScreen(action))
        } else if (preferences.isFttb || dashboard?.pricePlan?.isFmc == true) {

            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 3")
            val title = when (dashboard?.pricePlan?.isFmc == true) {
                true -> localizationManager.getString("configure_tarif")
                else -> localizationManager.getString("change_tarif")
            }

            val isPricePlanConstructorEnabled = FmcConstructorDevExperiment.isEnabled()

            fmcConstructorAnalytics.fmcConstructorPricePlanEntryPoint()

            // When the experiment is enabled, the constructor screen is used and the link and
            // title are not.
            val destination: Screen = if (isPricePlanConstructorEnabled) {
                FmcPricePlanConstructorScreen()
            } else {
                WebViewAuthScreen(link, title = title)
            }
            router.navigateTo(destination)

        } else {
            Timber.d("Kat4XLog: onAnotherPricePlanClickListener 4")

            val superPowerGroup = dashboard?.pricePlan?.product?.superPowerGroup
            if (superPowerGroup != null) {
                superPowerAnalytics.changeSPTariff()
            } else {
                superPowerAnalytics.changeMyTariff()
            }

            router.replace(DeepLinkScreen("https://app.example/offers"))
        }
    }

    /**
     * Declared before the init block so it is already initialized when init updates it.
     */
    private val tariffState = MutableStateFlow(MyTariffComponent.State())
    val flow: StateFlow<MyTariffComponent.State> get() = tariffState.asStateFlow()
    /**
     * This is the number of the dashboard's fee services, or 0 when there is no dashboard or no
     * list.
     */
    var includedServicesCount: Int = 0

    /**
     * The state is filled only when the dashboard has a price plan; otherwise the flow keeps the
     * default State.
     */
    init {
        superPowerInfo = preferences.superPowerInfo
        includedServicesCount = dashboard?.feeServices?.size ?: 0

        dashboard?.pricePlan?.run {
            tariffState.update { state ->
                state.copy(
                    tariff = this@run,
                    price = this@PricePlanPageViewModel.price,
                    activeSuperPower = superPowerInfo?.superPower,
                    // Future price plan date first, then the nearest available period text
                    subscriptionDate = futurePricePlan?.text?.let {
                        // A future plan with text "X" and connection date "Y" yields "X: Y", or
                        // just "X" when there is no date. Without future plan text, the next
                        // subscription date, then the recurring period, then the validity period
                        // is used, falling back to empty.
                        it + (futurePricePlan?.connectionDate?.text?.let { date -> ": $date" } ?: "")
                    } ?: nextSubscriptionDate?.text
                    ?: subscriptionFee?.recurringChargePeriod?.text
                    ?: subscriptionFee?.validityPeriod?.text
                    ?: ""
                )
            }
        }
    }

    /**
     * This is true only when the member type is exactly "member"; a missing dashboard or share
     * details gives false.
     */
    fun isSebMember() = dashboard?.pricePlanShareDetails?.memberType == "member"

    /**
     * Reconnect is checked before pay. A plan with no action falls through to an "ADD" order, and
     * nothing happens without a price plan.
     */
    fun onPay() {
        Timber.d("TariffDash: ${dashboard?.pricePlan}")
        dashboard?.pricePlan?.let { pricePlan ->
            if (pricePlan.action?.isReconnect == true) {
                createOrder("RECONNECT", pricePlan)
            } else if (pricePlan.action?.isPay == true) {
                // The action is non-null here because isPay matched on it.
                navigateToTopUp(pricePlan.action!!)
            } else {
                createOrder("ADD", pricePlan)
            }
        }
    }

    /**
     * Like onPay, but a deferred payment is handled first by opening its action URL. A deferred
     * payment without an action does nothing and never reaches the plan branches.
     */
    val onPayClickListener: (View) -> Unit = {
        if (deferredPayViewData != null) {
            deferredPayViewData?.action?.run { router.navigateTo(DeepLinkScreen(url)) }
        } else {
            dashboard?.pricePlan?.run {
                if (action?.isReconnect == true) {
                    createOrder("RECONNECT", this)
                } else if (action?.isPay == true) {
                    navigateToTopUp(action!!)
                } else {
                    createOrder("ADD", this)
                }
            }
        }
    }

    /**
     * Each group becomes rows according to its first bundle: icons give one socials row, otherwise
     * an icon URL gives one icon row, otherwise a header plus one row per bundle. A null list
     * yields only the optional super power row, which is always appended last.
     */
    private fun bundleGroupsToItems(bundleGroups: List<BundleGroup>?) = buildList<DisplayItem> {
        bundleGroups?.forEach { bundleGroup ->
            if (bundleGroup.bundles?.getOrNull(0)?.icons != null) {
                add(
                    PricePlanListItemFeatureSocialsModel(
                        bundleGroup.name ?: "",
                        bundleGroup.bundles?.getOrNull(0)?.icons ?: emptyList()
                    )
                )
            } else if (bundleGroup.bundles?.getOrNull(0)?.iconUrl != null) add(
                BundleIconModel(
                    bundleGroup.bundles?.getOrNull(0)?.iconUrl ?: "",
                    bundleGroup.name ?: "",
                    bundleGroup.bundles?.getOrNull(0)?.name ?: ""
                )
            )
            else {
                bundleGroup.name?.let { add(BundleHeaderModel(it)) }
                bundleGroup.bundles?.forEach {
                    // Unlimited bundles show only their description. Bundles marked hidden, or
                    // those without value text, produce no row.
                    if (it.isUnlimited == true) add(BundleUnlimModel(it.shortDescription?.parseHtml() ?: ""))
                    else if (!(it.isHideValue == true)) {
                        it.value?.text?.let { value ->
                            add(
                                BundleTextModel(
                                    value,
                                    it.shortDescription?.parseHtml() ?: ""
                                )
                            )
                        }
                    }
                }
            }
        }

        superPowerInfo?.superPower?.let {
            add(
                SuperPowerInfoItemModel(
                    it.name ?: "",
                    it.description ?: "",
                    it.iconUrl ?: ""
                )
            )
        }
    }

    /**
     * The top-up amount is truncated to an integer, and a missing amount becomes 0. The payment
     * source is passed only for FTTB, and the result comes back under the payment confirmation
     * request code.
     */
    private fun navigateToTopUp(action: Action) {
        router.navigateToForResult(
            TopUpScreen(
                action.topUpAmount?.amount?.toInt() ?: 0,
                action.account,
                if (preferences.isFttb) PaymentFromType.PRICE_PLAN else null
            ), RequestCodeEnums.PAYMENT_CONFIRM.id
        )
    }

    /**
     * A missing order id is sent as empty, and a missing channel id defaults to "app". The other
     * fields are passed through even when null.
     */
    private fun createOrder(action: String, data: OfferData) {
        val destination = DialogsScreen(
            OrderDialogActivity.createDialogAction(
                "https://app.example/createOrder",
                "action" to action,
                "offerId" to (data.idToOrder ?: ""),
                "blsChannelId" to (data.blsChannelId ?: "app"),
                "catalog" to data.catalog,
                "productType" to data.product?.productType,
                "name" to data.product?.name,
                "blsSalesChannelId" to data.blsSalesChannelId
            )
        )
        router.navigateTo(destination)
    }

    /**
     * Adds at most one row, and only when the price-plan notification exists and its view is a
     * DisplayItem.
     */
    fun addPricePlanNotification(listBundles: ArrayList<DisplayItem>) {
        NotificationConverter.getNotification(
            preferences.dashboard,
            NotificationConverter.PRICEPLAN_CONTEXT
        )?.let {
            NotificationConverter.getNotificationView(router, it)?.run {
                if (this is DisplayItem) listBundles.add(this)
            }
        }
    }

    /**
     * FMC plans build rows from the FMC card, and other plans build them from the product's bundle
     * groups. The price-plan notification is prepended only when isSingle is true.
     */
    fun getAllBundles(isSingle: Boolean = false): List<DisplayItem> = arrayListOf<DisplayItem>().apply {
        if (isSingle) addPricePlanNotification(this)

        Timber.d("Kat4XLogTariff: ${dashboard?.pricePlan}")
        dashboard?.pricePlan?.let { pricePlan ->

            if (pricePlan.isFmc == true) {
                // Mobile bundles with sub-bundles show a SIM count row and then the details of the
                // current sub-account. Other bundles show their name, their own group values, and
                // the group values of their nested bundles, all flattened into one list.
                pricePlan.fmcCard?.bundles?.let { bundles ->
                    val a = buildList<DisplayItem> {
                        // cycle for each subaccount
                        bundles.forEach { bundle ->
                            if (bundle.isMobile && !bundle.bundles.isNullOrEmpty()) {
                                // Tell how many subAccounts found
                                add(
                                    TextValueModel(
                                        bundle.name.orEmpty(),
                                        localizationManager.getString("sim_count"),
                                        "" + bundle.bundles!!.size,
                                        false
                                    )
                                )

                                // Show details for the current subAccount only
                                for (subBundle in bundle.bundles.orEmpty()) {
                                    // Only the sub-bundle whose name equals the stored sub-account
                                    // is expanded; if none matches, only the count row remains.
                                    if (subBundle.name == preferences.subAccount) {
                                        // This row is a blank spacer before the masked number.
                                        add(
                                            TextValueModel("", " ", "", false)
                                        )
                                        add(
                                            TextValueModel(
                                                subBundle.name.orEmpty()
                                                    .getPhoneMasked(),
                                                "",
                                                "",
                                                false
                                            )
                                        )
                                        val list =
                                            subBundle.product?.bundleGroups ?: emptyList()
                                        addAll(bundleGroupsToItems(list))
                                        // Stops at the first match, so duplicate names expand only
                                        // once.
                                        break
                                    }
                                }
                            } else {
                                add(
                                    TextValueModel(bundle.name.orEmpty(), "", "", false)
                                )
                                // Each bundle of each group becomes a name/value row, with missing
                                // values shown as empty.
                                bundle.product?.bundleGroups?.orEmpty()?.forEach { group ->
                                    group.bundles?.orEmpty()?.forEach { bundle ->
                                        add(
                                            TextValueModel(
                                                "",
                                                bundle.name.orEmpty(),
                                                bundle.value?.text.orEmpty(),
                                                false
                                            )
                                        )
                                    }
                                }
                                // Nested bundles of a non-mobile bundle add their group rows under
                                // the same header, with no header of their own.
                                bundle.bundles.orEmpty().forEach { secondBundle ->
                                    secondBundle.product?.bundleGroups?.orEmpty()
                                        ?.forEach { group ->
                                            group.bundles.orEmpty().forEach { bundle ->
                                                add(
                                                    TextValueModel(
                                                        "",
                                                        bundle.name.orEmpty(),
                                                        bundle.value?.text.orEmpty(),
                                                        false
                                                    )
                                                )
                                            }
                                        }
                                }
                            }
                        }
                    }
                    addAll(a)
                }

            } else {
                addAll(bundleGroupsToItems(pricePlan.product?.bundleGroups))
            }
        }
    }

    /**
     * The notification row, when present, always comes first, followed by one row per fee service
     * converted through ServiceDisplayDisplayMapper.map.
     */
    fun getAllFeeServices(): List<DisplayItem> = arrayListOf<DisplayItem>().apply {
        addPricePlanNotification(this)
        dashboard?.feeServices?.run { addAll(this@run.map { data -> ServiceDisplayDisplayMapper.map(data) }) }
    }
}
