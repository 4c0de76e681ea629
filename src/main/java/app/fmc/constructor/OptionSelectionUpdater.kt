/*
 * Marks one price plan as selected inside every MobileConnectionItem of a products state. invoke
 * maps the items, rebuilding each plan with isSelected set by id match and marking every phone
 * number valid. It then returns a copy of the state, and other item types pass through untouched.
 */
package app.fmc.constructor

class OptionSelectionUpdater(
    val viewModel: FmcConstructorViewModel,
    val selectedId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val d = p1 as ProductsState.SuccessState
        val items = d.items.map { item ->
            viewModel
            when (item) {
                is MobileConnectionItem -> {
                    // Exactly the plans whose id equals selectedId become selected; all others
                    // are cleared, so the choice is single unless IDs repeat.
                    val availableTariffs = item.availableFmcPricePlan.map { tariff ->
                        val selected = tariff.id == this.selectedId
                        // Every field is copied as is and only isSelected changes, so with
                        // selectedId 7 a plan with id 7 becomes selected while one with id 5 is
                        // cleared.
                        with(tariff) {
                            AvailableFmcPricePlan(
                                id = id,
                                soc = soc,
                                title = title,
                                internetAmount = internetAmount,
                                internetAmountWithUnit = internetAmountWithUnit,
                                onNetMinute = onNetMinute,
                                offNetMinute = offNetMinute,
                                offNetMinuteWithUnit = offNetMinuteWithUnit,
                                brireTecFree = brireTecFree,
                                socialMediaAvailable = socialMediaAvailable,
                                unit = unit,
                                cost = cost,
                                socialMediaIcon = socialMediaIcon,
                                isSocialMediaUnlimitedAvailable = isSocialMediaUnlimitedAvailable,
                                discount = discount,
                                msisdnPosition = msisdnPosition,
                                isSelected = selected,
                                smsFree = smsFree,
                            )
                        }
                    }
                    // Each number's verified state is set to ValidMsisdn whatever it was before,
                    // blank numbers included.
                    val msisdn = item.msisdn.map {
                        it.copy(
                            verified = MsisdnState.ValidMsisdn,
                        )
                    }
                    item.copy(
                        msisdn = msisdn,
                        availableFmcPricePlan = availableTariffs,
                    )
                }
                else -> item
            }
        }
        // The state is copied rather than mutated, so the caller gets a new SuccessState that
        // keeps every field other than items.
        return d.copy(
            items = items,
        )
    }
}
