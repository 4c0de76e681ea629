/*
 * Holds the home internet step of the constructor: speed options, an optional router, and archive
 * and tip state. Its pricing fields are passed to PlanOption.
 */
package app.fmc.constructor

data class HomeInternetItem(
    override val id: Int = 0,
    override val title: String,
    override val isStepUnavailable: Boolean = false,
    override val step: ViewState,
    override val bottomSheetState: DialogState,
    val isSnackbarShow: Boolean = false,
    val pricePlanArchivedTip: String,
    val internetSpeed: List<InternetSpeed>,
    val bottomTitle: String,
    override val isPricePlanArchived: Boolean,
    val router: SubscriptionItem.RouterItem?,
    override val pricePlanCost: Double?,
    override val discountRate: Double?,
    override val pricePlanDiscountText: String
) : PlanOption(isPricePlanArchived, pricePlanCost, discountRate, pricePlanDiscountText)
