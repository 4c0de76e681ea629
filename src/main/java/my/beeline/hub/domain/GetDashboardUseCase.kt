/*
 * Loads the telco dashboard for one account and turns the response into the models a dashboard
 * screen shows: tariff with specs and services, super power state, formatted balance,
 * notifications, fixed-line address and extra tariff blocks. execute fetches the response, stores
 * it in preferences and then calls buildTariffModel, which calls getSuperPowerModel.
 * getSuperPowerModel reads the stored response and fills the superPowerStatus field, which
 * buildTariffModel and then execute read afterwards. A failed dashboard call yields Result.Error,
 * while a failed super power call only leaves the super power status null.
 */
package my.beeline.hub.domain

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import my.beeline.hub.R
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.domain.weldetec.WeldeTecAddress
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dashboard.domain.Balance
import my.beeline.hub.ui.dashboard.domain.DashboardAction.ADDRESS_VERIFICATION
import my.beeline.hub.ui.dashboard.domain.DashboardAction.CHOOSE_SUPER_POWER
import my.beeline.hub.ui.dashboard.domain.DashboardAction.MEGA_SUPER_POWER
import my.beeline.hub.ui.dashboard.domain.DashboardAction.SEB
import my.beeline.hub.ui.dashboard.domain.DashboardAction.SUPER_POWER
import my.beeline.hub.ui.dashboard.domain.DashboardSpec
import my.beeline.hub.ui.dashboard.domain.NotificationList
import my.beeline.hub.ui.dashboard.domain.PricePlanServiceModel
import my.beeline.hub.ui.dashboard.domain.SuperPowerUiState
import my.beeline.hub.ui.dashboard.domain.TariffModel
import my.beeline.hub.ui.dashboard.utils.DashboardNotificationMapper
import my.beeline.hub.ui.tariff.TariffAdditionalFreeContentHolder
import my.beeline.hub.ui.tariff.component.TariffAdditionalBlockModel
import my.beeline.hub.utils.DataTransferUtil
import my.beeline.hub.utils.ExchangeBalanceUtil

import timber.log.Timber

/**
 * Besides its constructor dependencies, the use case keeps per-call state in superPowerStatus, so
 * overlapping execute calls on one instance share that field.
 */
class GetDashboardUseCase(
    private val preferences: Preferences,
    private val repository: DashboardRepository,
    private val localizationManager: LocalizationManager,
    private val dashboardAnalytics: DashboardAnalytics,
    private val additionalFreeContentHolder: TariffAdditionalFreeContentHolder
) {

    /**
     * Reset and set only by getSuperPowerModel; read afterwards by buildTariffModel for the choose
     * entry and by execute for SuperPowerUiState.
     */
    private var superPowerStatus: SuperPowerStatus? = null

    /**
     * Treats the receiver as a localization key and splits its text on bare commas without
     * trimming, so "a, b" yields "a" and " b", and " b" matches no id.
     */
    private fun String.splitLocalizedList() = localizationManager.getString(this).split(",")

    /**
     * Returns an entry only when the repository succeeds and the super power has a non-empty name,
     * labelled as "<superpower.label>: <name>" with the icon URL as image, or an empty string when
     * the URL is null.
     */
    private suspend fun getSuperPowerModel(): PricePlanServiceModel? {
        // When a super power group is already connected, this returns without calling the
        // repository. superPowerStatus is then null.
        superPowerStatus = null
        // Reads the response execute stored in preferences just before, not the response passed to
        // buildTariffModel.
        preferences.dashboard?.pricePlan?.product?.superPowerConnectedGroup?.let { return null }
        val result = repository.getSuperPowerInfo(preferences.phoneNumber, preferences.subAccount)
        // Any non-success result leaves superPowerStatus null and falls through to return null.
        if (result is ApiSuccess) {
            val status = result.data
            superPowerStatus = status
            val superPower = status.superPower
            val name = superPower?.name
            if (name.isNullOrEmpty().not()) {
                return PricePlanServiceModel(
                    SUPER_POWER,
                    "${localizationManager.getString("superpower.label")}: $name",
                    icon = null,
                    image = superPower?.iconUrl.orEmpty()
                )
            }
        }
        return null
    }

    /**
     * Builds the tariff card: one spec per balance category, the service entries (super power or
     * its choice, then the shared plan entry) and the blocked flag.
     */
    private suspend fun buildTariffModel(dashboardResponse: DashboardResponse): TariffModel {
        val name = dashboardResponse.pricePlan?.product?.name.orEmpty()
        // Falls back from the price plan's next date to the fee's recurring charge period, then
        // its validity period, then an empty string.
        val nextSubscriptionDate = dashboardResponse.pricePlan?.nextSubscriptionDate?.text
            ?: (dashboardResponse.subscriptionFee?.recurringChargePeriod?.text
                ?: dashboardResponse.subscriptionFee?.validityPeriod?.text
                ?: "")
        val nextSubscriptionFee = dashboardResponse.subscriptionFee?.value?.text.orEmpty()
        // A deferred payment label replaces the whole line; otherwise it reads "<date> •
        // <amount_header> <fee>", keeping the bullet even when date or fee is empty.
        val contract = dashboardResponse.deferredPaymentDto
            ?.nextSubscriptionLabel?.text
            ?: "$nextSubscriptionDate • ${localizationManager.getString("amount_header")} $nextSubscriptionFee"

        val list = mutableListOf<DashboardSpec>()
        // Only the first group of each category supplies the values; a null category list leaves
        // the spec list empty.
        dashboardResponse.balanceCategories?.forEach { cat ->
            val balance = cat.groups?.firstOrNull()
            val showExchangeButton = ExchangeBalanceUtil.showExchangeButton(cat, preferences)
            // Check if tariff have ONE_TIME package
            val showOneTimePlus =
                dashboardResponse.getAvailableServicesByCategory(cat.id, union = true)
                    ?.any { serv -> serv.product?.isOneTimePackage == true }
                    ?: false
            val showTransferButton = DataTransferUtil.showTransferButton(dashboardResponse, cat)
            // Icons keep the order exchange, plus, transfer whatever combination applies.
            val exchangeIconList = mutableListOf<Int>().apply {
                if (showExchangeButton) add(R.drawable.ic_exchange_circle_yellow)
                if (showOneTimePlus) add(R.drawable.ic_plus_circle_yellow)
                if (showTransferButton) add(R.drawable.ic_plane_circle_yellow)
            }

            val priceplanId: String = dashboardResponse.pricePlan?.id ?: ""
            // A category counts as unlimited only when its id is sms, calls or internet and the
            // price plan id appears in the matching localized list.
            val isNoLimit = when (cat.id) {
                "sms" -> {
                    "dashboard.unlim.accumulator.sms".splitLocalizedList()
                        .contains(priceplanId)
                }
                "calls" -> {
                    "dashboard.unlim.accumulator.calls".splitLocalizedList()
                        .contains(priceplanId)
                }
                "internet" -> {
                    "dashboard.unlim.accumulator.internet".splitLocalizedList()
                        .contains(priceplanId)
                }
                else -> false
            }

            // Unlimited specs always show full progress with no icons, so the exchange, plus and
            // transfer icons computed above are dropped for them.
            if (isNoLimit)
                list += DashboardSpec(
                    id = cat.id,
                    title = cat.name,
                    value = "infinity",
                    progress = 100f,
                    icons = emptyList()
                )
            else {
                val amount = balance?.currentValue?.text
                // Despite the names, initialValue holds the current amount and maxValue the
                // group's initial amount, both 0.0 when missing.
                val initialValue = balance?.currentValue?.rawValue?.amount ?: 0.0
                val maxValue = balance?.initialValue?.rawValue?.amount ?: 0.0
                // For example, 3.5 left of 10.0 gives 35.0. A maxValue of 0 gives 0.
                val percentage = if (maxValue > 0.0) (initialValue * 100 / maxValue).toFloat() else 0f
                list += DashboardSpec(
                    id = cat.id,
                    title = cat.name,
                    value = amount,
                    progress = percentage,
                    icons = exchangeIconList
                )
            }
        }

        // Must run before the check below, because it clears superPowerStatus and sets it only
        // after a repository call.
        val superPowerModel = getSuperPowerModel()
        val serviceModels = mutableListOf<PricePlanServiceModel>()
        // The super power choice replaces the connected super power entry
        if (superPowerStatus?.changeAvailable == true) {
            serviceModels += PricePlanServiceModel(
                key = CHOOSE_SUPER_POWER,
                name = localizationManager.getString("choose_superpower.label"),
                icon = R.drawable.ic_buble_superpower,
                image = null
            )
        } else if (superPowerModel != null) {
            serviceModels += superPowerModel
        }

        dashboardResponse.pricePlanShareDetails?.let { details ->
            if (details.isAvailableForCurrentPricePlan && details.memberType != "member") {
                serviceModels += PricePlanServiceModel(
                    key = SEB,
                    name = run {
                        // For example, 2 outgoing invites with a maximum of 5 give "2/5"; with no
                        // invites the add-family text is shown instead.
                        val count = "${details.outgoingInvites.size}/${details.maxInviteSize}"
                        if (details.outgoingInvites.isNotEmpty())
                            "${localizationManager.getString("dashboard.seb.family.count")} $count"
                        else localizationManager.getString("dashboard.seb.add_family")
                    },
                    icon = R.drawable.ic_seb_tariff,
                    image = null
                )
            }
        }

        // Any status code other than "ACTIVE", including a missing status, marks the tariff
        // blocked.
        return TariffModel(
            name = name,
            nextSubscription = contract,
            serviceList = serviceModels,
            specList = list,
            isBlocked = dashboardResponse.status?.code != "ACTIVE",
            dashboardResponse.pricePlan?.product?.superPowerConnectedGroup
        )
    }

    /**
     * Only the dashboard request is guarded; exceptions thrown later in this method, such as from
     * the super power request, propagate to the caller.
     */
    suspend fun execute(account: String): GetDashboardUseCase.Result {
        // Any exception is logged, reported with its message and turned into Result.Error before
        // anything is stored.
        val response = try {
            repository.getTelcoDashboard(preferences.phoneNumber, account)
        } catch (e: Exception) {
            Timber.e(e)
            dashboardAnalytics.sendDashboardLoadEvent(e.message)
            return GetDashboardUseCase.Result.Error
        }
        // The success event is sent before any mapping, so it fires even if building the models
        // later fails.
        dashboardAnalytics.sendDashboardLoadEvent()
        val superPowerConnectedGroup = response.pricePlan?.product?.superPowerConnectedGroup
        // The holder is overwritten on each successful load, with null when no super power group
        // is connected.
        additionalFreeContentHolder.data = superPowerConnectedGroup
        // Stored before buildTariffModel, which reads the super power group back from preferences.
        preferences.dashboard = response

        // Userinfo
        val userName = response.userInfo?.fullName.orEmpty()
        val tariff = buildTariffModel(response)

        // showNotification is false whenever the status is null, as happens when a group is
        // already connected or the super power request failed.
        val superPowerUiState = SuperPowerUiState(
            isBlocked = response.status?.code != "ACTIVE",
            showNotification = superPowerStatus?.changeAvailable ?: false,
            superPowerGroup = response.pricePlan?.product?.superPowerGroup,
            status = superPowerStatus
        )
        val priorityService = response.pricePlan?.product?.priorityService

        // Balance
        val balance = response.balance?.currentValue?.amount
        // Always renders two decimals with English symbols; commas are then turned into spaces.
        // For example, 1234567.5 gives "1,234,567.50", then "1 234 567" and "50".
        val format = DecimalFormat(
            "###,###,###,###,###.00",
            DecimalFormatSymbols(Locale.ENGLISH)
        ).format(balance ?: 0.0)
        val priceInts: List<String> = format.replace(",", " ").split(".")

        // The pattern has no forced integer digit, so 0.5 formats as ".50" and the empty integer
        // part becomes "0".
        val balanceInt = priceInts.first().ifEmpty { "0" }
        val balanceDec = priceInts.last()
        val priceUnit = localizationManager.getString("kzt_symbol")
        // A null balance counts as 0, so the flag is false; only a strictly negative amount sets
        // it.
        val khExt = (balance ?: 0.0) < 0
        val balanceUi = Balance(balanceInt, balanceDec, priceUnit, khExt)
        // An empty notification list becomes null rather than an empty NotificationList, and a new
        // mapper is created for each item.
        val notificationList = response.notifications
            ?.map { DashboardNotificationMapper().map(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { NotificationList(it) }

        // Both address lines fall back to empty strings when address info is missing.
        val primary = response.userInfo?.addressInfo?.getPrimaryAddress().orEmpty()
        val secondary = response.userInfo?.addressInfo?.getSecondaryAddress(
            prefix = localizationManager.getString("dashboard.fix.city.short"),
            separator = localizationManager.getString("dashboard.fix.flat.short")
        ).orEmpty()
        val address = WeldeTecAddress(primary, secondary)

        val fixedInternedServices = response.fixedInternedServices
        val tariffAdditionalBlockModel = mutableListOf<TariffAdditionalBlockModel>()

        // The address verification block depends only on weldeTecBlock being present and always
        // comes before the bonus block.
        val isShow = response.pricePlan?.product?.weldeTecBlock != null
        if (isShow) {
            tariffAdditionalBlockModel += TariffAdditionalBlockModel(
                localizationManager.getString("tariff.fixed_internet.title"),
                localizationManager.getString("telco.fix-connectivity-check.sheet.title"),
                null,
                ADDRESS_VERIFICATION
            )
        }
        var superPowerBonus: TariffAdditionalBlockModel? = null
        if (superPowerConnectedGroup != null) {
            val superpowers = superPowerConnectedGroup.superpowers
            // Names are joined with "," and every comma is then replaced by ", ", so commas inside
            // names also gain a space; ["Music", "Video"] gives "Music, Video".
            val subtitle = superpowers
                ?.mapNotNull { it.name }
                ?.joinToString(separator = ",")?.replace(",", ", ")
                .orEmpty()
            val superPowers = localizationManager.getString("tariff.additional.bonus")
            val icons = superpowers?.mapNotNull { it.iconUrl }
            superPowerBonus = TariffAdditionalBlockModel(
                name = subtitle,
                topHint = superPowers,
                urlList = icons,
                actionKey = MEGA_SUPER_POWER
            )
        }
        // The bonus block is skipped when no super power has a name, since its subtitle is then
        // empty.
        if (superPowerBonus != null && !superPowerBonus.name.isNullOrEmpty()) {
            tariffAdditionalBlockModel += superPowerBonus
        }

        return GetDashboardUseCase.Result.Success(
            userName = userName,
            tariffModel = tariff,
            superPower = superPowerUiState,
            priorityService = priorityService,
            balance = balanceUi,
            notificationList = notificationList,
            weldeTecAddress = address,
            weldeTecServiceList = fixedInternedServices,
            tariffAdditionalBlockModel = tariffAdditionalBlockModel
        )
    }

    /**
     * Result is either Success with the mapped models or Error, which carries no detail; the cause
     * is only logged and sent to analytics.
     */
    sealed interface Result {

        data class Success(
            val userName: String,
            val tariffModel: TariffModel,
            val superPower: SuperPowerUiState? = null,
            val priorityService: PriorityService? = null,
            val balance: Balance? = null,
            val notificationList: NotificationList? = null,
            val weldeTecAddress: WeldeTecAddress? = null,
            val weldeTecServiceList: List<OfferData>? = null,
            val tariffAdditionalBlockModel: List<TariffAdditionalBlockModel>? = null,
        ) : Result

        data object Error : Result
    }

    companion object

}
