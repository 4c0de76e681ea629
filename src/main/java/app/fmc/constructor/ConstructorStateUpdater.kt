/*
 * Appends a new, empty phone number to each MobileConnectionItem in a products state and hides its
 * bottom sheet. The new entry copies its plan fields from formData and is removable only when
 * expanded is true; all other items come back unchanged.
 */
package app.fmc.constructor

class ConstructorStateUpdater(
    val viewModel: FmcConstructorViewModel,
    val expanded: Boolean,
    val formData: AvailableFmcPricePlan,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val d = p1 as ProductsState.SuccessState
        val items = d.items.map { item ->
            when (item) {
                is MobileConnectionItem -> {
                    // The number starts blank and not main, yet is already marked valid.
                    val newNumber = Msisdn(
                        msisdn = "",
                        isMain = false,
                        verified = ValidMsisdn.instance,
                        pricePlan = with(formData) {
                            Msisdn.PricePlan2(
                                soc,
                                title,
                                internetAmount,
                                internetAmountWithUnit,
                                onNetMinute,
                                offNetMinuteWithUnit,
                                cost,
                                unit,
                                socialMediaAvailable,
                                isSocialMediaUnlimitedAvailable,
                            )
                        },
                        isAllowedRemove = expanded,
                    )
                    // Existing numbers keep their order and the new one goes last, so an empty
                    // list yields a single entry.
                    val msisdn = buildList {
                        addAll(item.msisdn)
                        add(newNumber)
                    }
                    item.copy(
                        bottomSheetState = DialogState.HiddenDialog.instance,
                        msisdn = msisdn,
                    )
                }
                else -> item
            }
        }
        return d.copy(
            items = items,
        )
    }
}
