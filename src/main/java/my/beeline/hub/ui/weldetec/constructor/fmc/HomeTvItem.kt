/*
 * Holds the home TV section state for the FMC constructor and works out its price fields from the
 * channel, box and subscription lists when it is built. The total goes to the FmcConstructorItem
 * superclass.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class HomeTvItem(
    override val id: Int,
    override val title: String,
    override val step: Step = Step.WAIT,
    override val isStepUnavailable: Boolean = false,
    override val bottomSheetState: FmcModalBottomSheetState = FmcModalBottomSheetState.Hidden,
    override val isSnackbarShow: Boolean = false,
    val tvChannel: List<TvChannel> = emptyList(),
    val availableRentTvBox: List<AvailableStb> = emptyList(),
    val rentTvBox: RentDevice.Stb?,
    val isTvBoxNeedRent: Boolean = false,
    val tvSubscriptionTitle: String,
    val tvSubscription: List<TvSubscription> = emptyList(),
    val priceTitle: String = tvChannel.firstOrNull { it.selected && it.channelCount != 0 }?.priceText.orEmpty(),
    val isTvChannelOff: Boolean = tvChannel.firstOrNull { it.selected }?.value == "0",
    // Rented box, enabled subscriptions and the selected channel add up to the plan cost
    val pricePlanCost: Double? =
        0.0.let { noPrice ->
            val subscriptionsPrice = tvSubscription
                .filter { it.isEnabled }
                .sumOf { subscription -> subscription.price.value }
            // Only the first selected channel counts. If no channel is selected, 0.0 is added
            // instead.
            val channelPrice = tvChannel.firstOrNull { it.selected }?.priceValue ?: noPrice

            val tvBoxPrice = rentTvBox?.price?.value ?: noPrice
            // For example, a rented box at 5.0, enabled subscriptions at 2.0 and 3.0, and a
            // selected channel at 10.0 give 20.0.
            tvBoxPrice + subscriptionsPrice + channelPrice
        },
) : FmcConstructorItem(false, pricePlanCost)
