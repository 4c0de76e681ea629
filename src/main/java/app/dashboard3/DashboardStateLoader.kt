/*
 * Loads the subscriber dashboard for a tariff and turns the response into one immutable screen
 * state, either Success with every block already built or Error. loadDashboard fetches the
 * response, subscribes its notifications to the store, then saves the response in preferences. The
 * builder methods run only after that save, because buildTariffModel, hasOneTimePackage and
 * buildSuperPowerBlock read the saved copy back from preferences. The superPowerStatus property is
 * shared between builders. buildSuperPowerBlock sets it during buildTariffModel, and
 * createSuperPower reads it later in the same call.
 */
package app.dashboard3

import logging.AppLogger
import app.balance.isNoCost
import app.dashboard.BalanceModel
import app.dashboard.DashboardSpecModel
import app.dashboard.Notification2
import app.dashboard.NotificationList
import app.dashboard.PricePlanServiceModel
import app.dashboard.SuperPowerOption
import app.dashboard.SuperPowerUiState
import app.dashboard.TariffModel
import weldetec.WeldeTecAddress
import localization.Translator
import app.money.Success
import app.notification.NotificationSource
import persistent.toPersistentList
import app.progress.getUsedVolumeProgress
import app.screens3.HomeScreen
import tariff.component.TariffAdditionalBlockModel
import app.tariff2.BeeSource
import app.telco.TelcoTariffModel
import my.beeline.hub.ViewType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import my.beeline.hub.R
import my.beeline.hub.core.common.UiText
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.Balance
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository

/**
 * Holds no cached dashboard of its own. The only state kept between calls is superPowerStatus,
 * which each loadDashboard run resets and refills.
 */
internal class DashboardStateLoader(
  private val preferences: Preferences,
  private val dashboardRepository: DashboardRepository,
  private val stringProvider: Translator,
  private val logger: HomeScreen,
  private val bundleHolder: BeeSource,
  private val notificationStore: NotificationSource,
) {
  /**
   * Result of loadDashboard. Callers get either a fully built Success or an Error that carries no
   * cause, because the cause is already logged.
   */
  sealed interface State2 {
    /**
     * The b2b-prefixed fields come straight from the postpaid parts of the response. Most of them
     * stay null when the response has no postpaid balance.
     */
    data class Success(
      val userName: String,
      val tariffModel: TariffModel,
      val telcoTariffModel: TelcoTariffModel,
      val b2bTariffModel: TariffModel,
      val superPower: SuperPowerUiState?,
      val priorityService: PriorityService?,
      val balance: BalanceModel?,
      val notificationList: NotificationList?,
      val weldeTecAddress: WeldeTecAddress,
      val weldeTecServiceList: List<OfferData>?,
      val tariffAdditionalBlockModel: List<TariffAdditionalBlockModel>?,
      val postpaidBalance: Map<Boolean, BalanceModel?>,
      val b2bIsBalanceRefillAvailable: Boolean?,
      val b2bIsBalanceAndLimitAvailable: Boolean,
      val b2bPostpaidBalanceComment: String?,
      val b2bIsUbBalance: Boolean?,
      val b2bIsRoamingAvailable: Boolean?,
      val payType: String?,
      val b2bOtherCategorySpec: DashboardSpecModel?,
    ) : State2

    /**
     * Returned when the dashboard request or the notification subscription throws.
     */
    data object Error : State2
  }

  /**
   * Both failure points log the exception and report a dashboard event with its message, then
   * return Error. Nothing is saved to preferences in that case. Only a full success reaches the
   * event call without an error message.
   */
  suspend fun loadDashboard(tariffId: String): State2 {
    val dashboard = try {
      dashboardRepository.getTelcoDashboard(preferences.phoneNumber, tariffId)
    } catch (e: Exception) {
      AppLogger.e(e)
      logger.buildDashboardEvent(errorMessage = e.message)
      return State2.Error
    }
    // A subscription failure also aborts the load, so a Success always means the notifications
    // reached the store. A null notification list is subscribed as an empty one.
    try {
      notificationStore.subscribe(dashboard.notifications.orEmpty().toPersistentList())
    } catch (e: Exception) {
      AppLogger.e(e)
      logger.buildDashboardEvent(errorMessage = e.message)
      return State2.Error
    }
    logger.buildDashboardEvent()
    // Saves the connected group on the shared holder before the models are built, so other readers
    // of the holder see the value from this response.
    bundleHolder.superPowerConnectedGroup = dashboard.pricePlan?.product?.superPowerConnectedGroup
    // This save must stay ahead of the builders below. They read preferences.dashboard rather than
    // the local value, so moving it later would make them see the previous response.
    preferences.dashboard = dashboard
    val userName = dashboard.userInfo?.getFullName().orEmpty()
    // Named arguments are evaluated in the order written. tariffModel runs buildSuperPowerBlock,
    // which sets superPowerStatus before createSuperPower reads it. Swapping these two lines would
    // hand createSuperPower a stale or null status.
    return State2.Success(
      userName = userName,
      tariffModel = buildTariffModel(dashboard),
      telcoTariffModel = createTariffModelB2C(dashboard),
      b2bTariffModel = createTariffModelB2B(dashboard),
      superPower = createSuperPower(dashboard),
      priorityService = dashboard.pricePlan?.product?.priorityService,
      balance = formatAmount(dashboard.balance?.currentValue?.amount),
      notificationList = buildNotifications(dashboard),
      weldeTecAddress = buildAddressInfo(dashboard),
      weldeTecServiceList = dashboard.fixedInternedServices,
      tariffAdditionalBlockModel = buildAdditionalBlocks(dashboard),
      postpaidBalance = buildPostpaidBalance(dashboard),
      b2bIsBalanceRefillAvailable = dashboard.postpaidBalance?.isBalanceRefillAvailable,
      b2bIsBalanceAndLimitAvailable = !dashboard.postpaidBalance?.balanceDetails?.items.isNullOrEmpty(),
      b2bPostpaidBalanceComment = dashboard.postpaidBalance?.balanceDetails?.comment,
      b2bIsUbBalance = dashboard.postpaidBalance?.balanceDetails?.isUbBalance,
      b2bIsRoamingAvailable = dashboard.postpaidUiSettings?.roamingAvailable,
      payType = dashboard.userInfo?.payType,
      b2bOtherCategorySpec = buildOtherSpec(dashboard),
    )
  }

  /**
   * Builds the prepaid tariff card from three parts: the header text, a list of balance specs and
   * a row of shared items (family sharing and super power).
   */
  private suspend fun buildTariffModel(dashboard: DashboardResponse): TariffModel {
    val productName = dashboard.pricePlan?.product?.name.orEmpty()
    val subscriptionFee = dashboard.subscriptionFee?.value?.text.orEmpty()
    // Prefers the server label. Otherwise it joins the period and the fee, for example "period •
    // header 2990" when the fee text is "2990".
    val nextBillingDate = dashboard.deferredPaymentDto?.nextSubscriptionLabel?.text
      ?: "${getSubscriptionPeriod(dashboard)} • ${stringProvider.translate("amount_header")} $subscriptionFee"
    val balances = dashboard.balanceCategories
    val currentPricePlanId = dashboard.pricePlan?.id

    // Without balance categories or a price plan id, the card has no spec rows at all.
    val items = if (balances != null && currentPricePlanId != null) {
      // The "unlimited_internet" category is dropped. Each remaining category becomes one spec in
      // server order.
      val balanceSpecs = balances
        .filterNot { it.id == "unlimited_internet" }
        .map { category ->
          val icons = buildIconIds(
            isNoCost(category, preferences),
            hasOneTimePackage(category),
            dashboard.dataTransfer?.available == true && category.id == "internet",
          )
          // Reads the saved dashboard, which is the same response saved in loadDashboard. The
          // match is only logged and does not change the spec.
          val connectedOffers = preferences.dashboard?.connectedServices.orEmpty()
          val offerData = connectedOffers.find { it.product?.bundleGroups?.any { group -> group.bundleType == "roaming_internet" } == true }

          if (offerData != null) {
            AppLogger.log("ConnectedServices: ${offerData.isConnected}")
          }

          // Price plans listed in this translation key show internet as unlimited
          if (category.id == "internet" &&
            stringProvider.translate("dashboard.unlim.accumulator.internet").split(",").contains(currentPricePlanId)
          ) {
            // The price plan ids come from a comma-split translation with no trimming, so an id
            // matches only if it is written exactly between the commas.
            DashboardSpecModel(
              id = category.id,
              title = category.name,
              value = "infinity",
              progress = 100f,
              icons = emptyList(),
              isNoCost = true,
            )
          } else {
            // Only the first group of a category feeds the value text and progress.
            val balanceGroup = category.groups?.firstOrNull()
            DashboardSpecModel(
              id = category.id,
              title = category.name,
              value = balanceGroup?.currentValue?.text,
              progress = getUsedVolumeProgress(balanceGroup),
              icons = icons,
              isNoCost = isNoCost(category, preferences),
            )
          }
        }

      // Same unlimited check as inside the loop. Here it decides whether a roaming row is added.
      val isUnlimitedPricePlan = stringProvider.translate("dashboard.unlim.accumulator.internet").split(",").contains(currentPricePlanId)
      val internetCategory = balances.find { it.id == "internet" }
      // A roaming row appears only when all four conditions hold: the plan is unlimited, the
      // internet category exists, that category has groups, and the saved connected services
      // contain one with id "roaming". The row reuses the internet category's first group under a
      // translated roaming title.
      val roamingSpec = if (internetCategory != null && isUnlimitedPricePlan && !internetCategory.groups.isNullOrEmpty()) {
        preferences.dashboard?.connectedServices?.find { it.id == "roaming" }
          ?.let {
            val icons = buildIconIds(isNoCost(internetCategory, preferences), hasOneTimePackage(internetCategory), false)
            val title = stringProvider.translate("roaming")
            val balanceGroup = internetCategory.groups?.firstOrNull()
            DashboardSpecModel(
              id = internetCategory.id,
              title = title,
              value = balanceGroup?.currentValue?.text,
              progress = getUsedVolumeProgress(balanceGroup),
              icons = icons,
              isNoCost = true,
            )
          }
      } else {
        null
      }

      // The roaming row, when present, is placed before all the other specs.
      listOfNotNull(roamingSpec) + balanceSpecs
    } else {
      emptyList()
    }

    // Also resets and may set superPowerStatus, which the fallback branch below reads.
    val superPowerItem = buildSuperPowerBlock()

    // The share entry is offered only when sharing is available and the user is not a plain
    // member. That leaves owners, or any other memberType value, able to manage invites.
    val shareItem = dashboard.pricePlanShareDetails?.let { details ->
      if (details.isAvailableForCurrentPricePlan && details.memberType != "member") {
        // Invite counter, for example 2 outgoing invites with a maximum of 5 gives "2/5".
        val text = "${details.outgoingInvites.size}/${details.maxInviteSize}"
        PricePlanServiceModel(
          option = SuperPowerOption.SEB,
          title = if (details.outgoingInvites.isNotEmpty()) {
            "${stringProvider.translate("dashboard.seb.family.count")} $text"
          } else {
            stringProvider.translate("dashboard.seb.add_family")
          },
          iconId = R.drawable.ic_seb_1,
          iconUrl = null,
        )
      } else null
    }

    // Order is fixed: the share entry first, then either the user's super power or the option to
    // choose one when changing is allowed.
    val sharedItems = buildList {
      if (shareItem != null) add(shareItem)
      // A named super power wins over the choose option, so at most one super power entry is
      // added.
      if (superPowerItem != null) {
        add(superPowerItem)
      } else if (superPowerStatus?.changeAvailable == true) {
        add(
          PricePlanServiceModel(
            option = SuperPowerOption.CHOOSE_SUPER_POWER,
            title = stringProvider.translate("choose_superpower.label"),
            iconId = 2131231320,
            iconUrl = null,
          ),
        )
      }
    }

    // isSpinner is true for any status code other than "ACTIVE", including a missing status.
    return TariffModel(
      name = productName,
      rechargeDate = nextBillingDate,
      sharedItem = sharedItems,
      items = items,
      isSpinner = dashboard.status?.code != "ACTIVE",
      superPowerConnectedGroup = dashboard.pricePlan?.product?.superPowerConnectedGroup,
      validityPeriod = dashboard.validityPeriodText,
    )
  }

  /**
   * Card for the consumer view. Each text is wrapped as plain UiText and stays null when its
   * source is missing, except subscriptionFee, which falls back to an empty period string.
   */
  private fun createTariffModelB2C(dashboard: DashboardResponse): TelcoTariffModel {
    val bonusDetails = dashboard.pricePlan?.product?.price?.cashBackSum?.let {
      "$it ${stringProvider.translate("cashback_for_payment_tariff")}"
    }
    return TelcoTariffModel(
      name = dashboard.pricePlan?.product?.name?.let { UiText.Plain(it) },
      subscriptionFee = UiText.Plain(getSubscriptionPeriod(dashboard)),
      price = dashboard.pricePlan?.product?.price?.text?.let { UiText.Plain(it) },
      bonusDetails = bonusDetails?.let { UiText.Plain(it) },
    )
  }

  /**
   * Builds the postpaid (business) card from the postpaid categories. The "other" category is left
   * out here because buildOtherSpec shows it separately.
   */
  private fun createTariffModelB2B(dashboard: DashboardResponse): TariffModel {
    val name = dashboard.pricePlan?.product?.name.orEmpty()
    return TariffModel(
      name = name,
      rechargeDate = getSubscriptionPeriod(dashboard),
      items = dashboard.postpaidBalanceCategories.orEmpty()
        .filterNot { it.id == "other" }
        .map { category ->
          if (category.initialValue == null && category.currentValue == null) {
            // A category with neither initial nor current value is dropped by the filterNotNull
            // below.
            null
          } else {
            val balanceCategory = BalanceCategory(
              category.id.orEmpty(),
              category.name.orEmpty(),
              category.items?.map { item ->
                Balance(
                  category.id,
                  category.name,
                  item.subTitle,
                  category.currentValue,
                  item.initialValue,
                  category.expirationDate,
                  item.isUnlimited,
                  null,
                  null,
                )
              },
            )
            // An unlimited category shows infinity at full progress, whatever its amounts.
            if (category.isUnlimited == true) {
              DashboardSpecModel(
                id = balanceCategory.id,
                title = balanceCategory.name,
                value = "infinity",
                progress = 100f,
                icons = emptyList(),
                isNoCost = true,
              )
            } else {
              // Progress is the remaining share in percent, for example 30 left of 100 gives 30f.
              // A missing or zero total yields 0f, which avoids dividing by zero.
              val remaining = category.currentValue?.rawValue?.amount ?: 0.0
              val total = category.initialValue?.rawValue?.amount ?: 0.0
              DashboardSpecModel(
                id = category.id.orEmpty(),
                title = category.name.orEmpty(),
                value = category.currentValue?.text,
                progress = if (total > 0.0) (remaining * 100 / total).toFloat() else 0f,
                icons = null,
                isNoCost = true,
              )
            }
          }
        }.filterNotNull(),
    )
  }

  /**
   * Three fallbacks in order: the next subscription date, then the charge period, then the
   * validity period. It returns an empty string when all are absent.
   */
  private fun getSubscriptionPeriod(dashboard: DashboardResponse): String =
    dashboard.pricePlan?.nextSubscriptionDate?.text
      ?: dashboard.subscriptionFee?.recurringChargePeriod?.text
      ?: dashboard.subscriptionFee?.validityPeriod?.text.orEmpty()

  /**
   * Null until buildSuperPowerBlock has stored a status. Clickable only when the status allows a
   * change.
   */
  private fun createSuperPower(dashboard: DashboardResponse): SuperPowerUiState? = superPowerStatus?.let {
    SuperPowerUiState(
      isSpinner = dashboard.status?.code != "ACTIVE",
      isClickable = it.changeAvailable == true,
      superPowerConnectedGroup = dashboard.pricePlan?.product?.superPowerGroup,
      null,
      it,
    )
  }

  /**
   * Returns null both when the response has no notifications and when every one was filtered out,
   * so callers never get an empty list.
   */
  private fun buildNotifications(dashboard: DashboardResponse): NotificationList? {
    val notifications = dashboard.notifications ?: return null
    val viewType = preferences.viewType

    return notifications.mapNotNull {
      // Ids in HIDE_NOTIFICATION_ID are hidden only in the MOBILE view type. Other view types show
      // them all.
      if (it.id in HIDE_NOTIFICATION_ID && viewType == ViewType.MOBILE) return@mapNotNull null

      Notification2(
        id = it.id,
        iconUrl = it.iconUrl,
        description = it.text.orEmpty(),
        color = it.color,
        textColor = it.textColor,
        url = it.url,
      )
    }.takeIf { it.isNotEmpty() }?.let(::NotificationList)
  }

  /**
   * Missing address info yields empty strings, not null. The secondary address is built with
   * translated city and flat abbreviations.
   */
  private fun buildAddressInfo(dashboard: DashboardResponse): WeldeTecAddress = WeldeTecAddress(
    primaryAddress = dashboard.userInfo?.addressInfo?.getPrimaryAddress().orEmpty(),
    secondaryAddress = dashboard.userInfo?.addressInfo
      ?.getSecondaryAddress(stringProvider.translate("dashboard.fix.city.short"), stringProvider.translate("dashboard.fix.flat.short")).orEmpty(),
  )

  /**
   * Blocks are added in a fixed order: address verification, bundled super powers, then the bonus
   * item. Each one is skipped when its source is absent.
   */
  private fun buildAdditionalBlocks(dashboard: DashboardResponse): List<TariffAdditionalBlockModel> {
    val blocks = mutableListOf<TariffAdditionalBlockModel>()

    if ((dashboard.pricePlan?.product?.weldeTecBlock) != null) {
      blocks.add(
        TariffAdditionalBlockModel(
          stringProvider.translate("tariff.fixed_internet.title"),
          stringProvider.translate("telco.fix-connectivity-check.sheet.title"),
          icons = null,
          for_ = SuperPowerOption.ADDRESS_VERIFICATION,
        ),
      )
    }

    // Names are joined with ", ". For example, ["A","B"] gives "A, B". Commas inside a name are
    // widened too, because the replace runs on the joined text.
    dashboard.pricePlan?.product?.superPowerConnectedGroup?.let { group ->
      val block = TariffAdditionalBlockModel(
        title = group.superpowers?.mapNotNull { it.name }?.joinToString(",")?.replace(",", ", ").orEmpty(),
        value = stringProvider.translate("tariff.additional.bonus"),
        icons = group.superpowers?.mapNotNull { it.iconUrl },
        for_ = SuperPowerOption.MEGA_SUPER_POWER,
      )
      // A group with no named super powers adds no block.
      if (block.title.isNotEmpty()) {
        blocks.add(block)
      }
    }

    // Only the first item of the "briretec_hitter_bonus" category is shown.
    dashboard.postpaidBalanceCategories?.find { it.id == "briretec_hitter_bonus" }
      ?.items?.firstOrNull()
      ?.let {
        blocks.add(
          TariffAdditionalBlockModel(
            title = it.subTitle.orEmpty(),
            value = it.name.orEmpty(),
            icons = listOf(it.icon.orEmpty()),
            for_ = null,
          ),
        )
      }

    return blocks
  }

  /**
   * Returns a single-entry map whose key tells which balance is shown: false holds the real
   * balance and true holds the ub balance. If neither exists, the result is {true to null}.
   */
  private fun buildPostpaidBalance(dashboard: DashboardResponse): Map<Boolean, BalanceModel?> = if (dashboard.postpaidBalance?.balanceDetails?.realBalance != null) {
    mapOf(
      false to formatAmount(dashboard.postpaidBalance?.balanceDetails?.realBalance),
    )
  } else {
    mapOf(
      true to formatAmount(dashboard.postpaidBalance?.balanceDetails?.ubBalance),
    )
  }

  /**
   * Icon order is fixed as no-cost, one-time and data transfer. Each flag adds at most one id.
   */
  private fun buildIconIds(
    isNoCost: Boolean,
    hasOneTimePackage: Boolean,
    includeDataTransferIcon: Boolean,
  ): List<Int> = buildList {
    if (isNoCost) add(R.drawable.ic_no_cost)
    if (hasOneTimePackage) add(R.drawable.ic_w_one_time)
    if (includeDataTransferIcon) add(R.drawable.ic_transfer_data)
  }

  /**
   * Checks the stored dashboard for a one-time package among the
   * available services of this category.
   */
  private fun hasOneTimePackage(category: BalanceCategory): Boolean {
    // Reads the saved dashboard, so it relies on loadDashboard having stored the current response
    // first.
    val dashboard: DashboardResponse? = preferences.dashboard
    return dashboard?.getAvailableServicesByCategory(category.id, true).orEmpty()
      .any { it.product?.isOneTimePackage == true }
  }

  /**
   * Splits an amount into integer and fraction strings for display in tenge. The negative flag
   * comes from the raw amount.
   */
  private fun formatAmount(amount: Double?): BalanceModel? {
    if (amount == null) return null
    // Uses the English symbols so the separators are always "," and ".". The pattern forces two
    // decimals but no integer digit.
    val formatted = DecimalFormat("###,###,###,###,###.00", DecimalFormatSymbols(Locale.ENGLISH)).format(amount)
    // For example, 1234567.5 gives "1,234,567.50", which becomes "1 234 567" and "50". 0.5 gives
    // ".50", so the empty integer part becomes "0" below.
    val parts = formatted.replace(",", " ").split(".")
    return BalanceModel(
      parts.first().ifEmpty { "0" },
      parts.last(),
      stringProvider.translate("kzt_symbol"),
      amount < 0.0,
    )
  }

  /**
   * Builds the spec for the postpaid "other" category, or returns null when it has no items.
   */
  private fun buildOtherSpec(dashboard: DashboardResponse): DashboardSpecModel? {
    val otherCategory = dashboard.getPostpaidBalanceCategoryById("other")
    if (otherCategory?.items.isNullOrEmpty()) return null

    val balance = otherCategory?.items?.firstOrNull()
    // A second item, when present, supplies the total. For example, "100 min" and "500 min" show
    // as "100 min / 500 min".
    val totalMinute = otherCategory?.items
      ?.takeIf { it.size > 1 }
      ?.get(1)?.initialValue?.text

    // Progress is fixed at 1f. isNoCost is true when the first item has a current value.
    return DashboardSpecModel(
      id = otherCategory?.id.orEmpty(),
      title = otherCategory?.name.orEmpty(),
      value = if (totalMinute != null) "${balance?.initialValue?.text} / $totalMinute" else balance?.initialValue?.text,
      progress = 1f,
      icons = null,
      isNoCost = balance?.currentValue != null,
    )
  }

  /**
   * Returns null without any request when the tariff already carries a connected group. In that
   * case superPowerStatus is null.
   */
  private suspend fun buildSuperPowerBlock(): PricePlanServiceModel? {
    // Reset first, so a status from an earlier call never survives a tariff that now has its own
    // group or a failed request.
    superPowerStatus = null
    val dashboard = preferences.dashboard
    // The tariff already comes with its own super power group
    if (dashboard?.pricePlan?.product?.superPowerConnectedGroup != null) {
      return null
    }

    val phone = preferences.phoneNumber
    val subAccount = preferences.subAccount
    // Queries with the stored phone number and sub-account. A result that is not Success leaves
    // the status null and adds no entry.
    val result = dashboardRepository.getSuperPowerInfo(phone, subAccount)
    if (result is Success) {
      // The cast assumes the repository returns SuperPowerStatus data for this request. Any other
      // type would throw here.
      val status = result.data as SuperPowerStatus
      superPowerStatus = status
      val superPower = status.superPower
      val name = superPower?.name
      // An entry is shown only when the super power has a non-empty name. The status is still kept
      // for the choose option and createSuperPower.
      if (superPower != null && !name.isNullOrEmpty()) {
        return PricePlanServiceModel(
          option = SuperPowerOption.SUPER_POWER,
          title = "${stringProvider.translate("superpower.label")}: $name",
          iconId = null,
          iconUrl = superPower.iconUrl.orEmpty(),
        )
      }
    }
    return null
  }

  companion object {
    /**
     * Notification ids hidden in the mobile view by buildNotifications. Matching is exact, so each
     * variant must be listed on its own.
     */
    @JvmField
    val HIDE_NOTIFICATION_ID: Set<String> = setOf(
      "uinotify.prepaid.priceplan.subscriptionexpired",
      "uinotify.prepaid.priceplan.dailyactive",
      "uinotify.prepaid.priceplan.baseactive",
      "uinotify.prepaid.priceplan.pay.tomorrow.balance.not.enough",
      "uinotify.prepaid.priceplan.pay.2days.balance.not.enough",
      "uinotify.subscriber.status.churn_blocked",
      "uinotify.subscriber.status.balance_blocked",
      "uinotify.prepaid.priceplan.pay.tomorrow.balance.not.enough.text",
      "uinotify.prepaid.priceplan.pay.2days.balance.not.enough.text",
      "uinotify.validity.0.months_left",
      "uinotify.validity.1.months_left",
      "uinotify.validity.2.months_left",
      "uinotify.validity.3.months_left",
      "uinotify.validity.4.months_left",
      "uinotify.validity.5.months_left",
      "uinotify.validity.6.months_left",
      "uinotify.validity.7.months_left",
      "uinotify.validity.8.months_left",
      "uinotify.validity.9.months_left",
      "uinotify.validity.10.months_left",
      "uinotify.postpaid.imei.black.text",
      "uinotify.postpaid.imei.grey.text",
    )
  }

  /**
   * Set only by a successful getSuperPowerInfo in buildSuperPowerBlock. It is null when the tariff
   * has its own super power group or the request fails.
   */
  var superPowerStatus: SuperPowerStatus? = null
}
