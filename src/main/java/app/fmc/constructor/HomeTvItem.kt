/*
 * Holds the TV step of the constructor: channels, subscriptions, rent TV box choices and pricing.
 */
package app.fmc.constructor

data class HomeTvItem(
    override val id: Int = 1,
    override val title: String,
    override val step: ViewState,
    override val isStepUnavailable: Boolean = false,
    override val bottomSheetState: DialogState,
    val isSnackbarShow: Boolean = false,
    val tvChannel: List<TvChannel>,
    val availableRentTvBox: List<AvailableStb2>,
    val rentTvBox: SubscriptionItem.StbItem?,
    val isTvBoxNeedRent: Boolean = false,
    val tvSubscriptionTitle: String,
    val tvSubscription: List<TvSubscription>,
    val priceTitle: String,
    val isTvChannelOff: Boolean,
    val includedTvSubscription: List<TvSubscription>,
    override val pricePlanCost: Double?,
    override val discountRate: Double? = 0.0,
) : PlanOption(pricePlanCost = pricePlanCost)
