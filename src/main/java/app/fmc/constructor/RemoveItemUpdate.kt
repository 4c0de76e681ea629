package app.fmc.constructor

/** Lambda argument that removes a phone number from a mobile connection item — removes the number at the specified index from the msisdn list.
 */
class RemoveItemUpdate(
    private val viewModel: FmcConstructorViewModel,
    private val removeIndex: Int,
) : (ProductsState.SuccessState) -> ProductsState.SuccessState {

    /**
     * Every MobileConnectionItem in the state loses the entry at removeIndex, not just one item.
     */
    override fun invoke(state: ProductsState.SuccessState): ProductsState.SuccessState {
        val updatedItems = state.items.mapTo(ArrayList(state.items.size)) { item ->
            with(viewModel) {
                var result = item
                val mobileData = result as? MobileConnectionItem
                if (mobileData != null) {
                    val msisdns = mobileData.msisdn.toMutableList().apply {
                        // Removes by value, so the first equal entry goes even if it sits before
                        // removeIndex; an index out of range throws.
                        remove(mobileData.msisdn[removeIndex])
                    }
                    result = mobileData.copy(
                        msisdn = msisdns.toList()
                    )
                }
                result
            }
        }
        return state.copy(items = updatedItems)
    }
}
