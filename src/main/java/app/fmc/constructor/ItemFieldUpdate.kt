package app.fmc.constructor

/** Lambda argument that updates a specific field inside a mobile connection item — replaces the value and edited flag
 *  for the field at the specified index.
 */
class ItemFieldUpdate(
    private val viewModel: FmcConstructorViewModel,
    private val fieldIndex: Int,
    private val newIccid: String,
    private val isEdited: Boolean,
) : (ProductsState.SuccessState) -> ProductsState.SuccessState {

    /**
     * Every MobileConnectionItem has the entry at fieldIndex rewritten; other item types pass
     * through unchanged.
     */
    override fun invoke(state: ProductsState.SuccessState): ProductsState.SuccessState {
        val updatedItems = state.items.mapTo(ArrayList(state.items.size)) { item ->
            with(viewModel) {
                var result = item
                val mobileData = result as? MobileConnectionItem
                if (mobileData != null) {
                    val msisdns = ArrayList<Msisdn>(mobileData.msisdn.size)
                    mobileData.msisdn.forEachIndexed { i, msisdn ->
                        msisdns.add(if (i == fieldIndex) msisdn.copy(msisdn = newIccid, isEdited = isEdited) else msisdn)
                    }
                    result = mobileData.copy(msisdn = msisdns)
                }
                result
            }
        }
        return state.copy(items = updatedItems)
    }
}
