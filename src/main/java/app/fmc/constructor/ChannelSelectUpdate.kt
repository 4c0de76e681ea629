/*
 * Builds a new success state in which the TV item's subscription at channelIndex takes isChecked
 * as its enabled flag. The item's pricePlanCost is then recomputed from the rented box, the
 * enabled subscriptions and the selected channel. Items that are not HomeTvItem pass through
 * unchanged.
 */
package app.fmc.constructor

/** Lambda argument for updating the subscription selection state — updates the isEnabled flag for the TV subscription
 *  at the specified index and recomputes the price plan cost.
 */
class ChannelSelectUpdate(
    private val viewModel: FmcConstructorViewModel,
    private val isChecked: Boolean,
    private val channelIndex: Int,
) : (ProductsState.SuccessState) -> ProductsState.SuccessState {

    override fun invoke(state: ProductsState.SuccessState): ProductsState.SuccessState {
        val updatedItems = state.items.mapTo(ArrayList(state.items.size)) { item ->
            with(viewModel) {
                var result = item
                var tvData = result as? HomeTvItem
                if (tvData != null) {
                    val updatedSubs = ArrayList<TvSubscription>(tvData.tvSubscription.size)
                    // Only the subscription at channelIndex gets the new flag. An index outside
                    // the list leaves every subscription as it was, but the cost below is still
                    // recomputed.
                    tvData.tvSubscription.forEachIndexed { i, sub ->
                        updatedSubs.add(if (i == channelIndex) sub.copy(isEnabled = isChecked) else sub)
                    }
                    result = tvData.copy(tvSubscription = updatedSubs)
                }
                // Re-casts result, which now holds the updated copy, so the cost is summed over
                // the new enabled flags rather than the old ones.
                tvData = result as? HomeTvItem
                if (tvData != null) {
                    val baseCost = tvData.rentTvBox
                        ?.price
                        ?.amount
                        .orZero()
                        .plus(
                            tvData.tvSubscription
                                .sumOf { sub ->
                                    if (sub.isEnabled) sub.price?.value.orZero() else 0.0
                                }
                        )
                    val tvChannels = tvData.tvChannel
                    val channelPrice = tvChannels.find { it.selected }
                        ?.priceValue
                        .orZero()
                    // Example: box rent 5.0, enabled subscriptions 3.0 and 2.0 (a disabled 4.0 is
                    // skipped) and a selected channel at 1.5 give 11.5.
                    result = tvData.copy(pricePlanCost = baseCost + channelPrice)
                }
                result
            }
        }
        return state.copy(items = updatedItems)
    }
}
