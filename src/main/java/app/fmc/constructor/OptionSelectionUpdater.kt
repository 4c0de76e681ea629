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
                    // Exactly the plans whose planId equals selectedId become selected; all others
                    // are cleared, so the choice is single unless IDs repeat.
                    val availableTariffs = item.availableFmcPricePlan.map { tariff ->
                        val selected = tariff.planId == this.selectedId
                        with(tariff) {
                            AvailableFmcPricePlan(
                                planId = planId,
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
                                socialMediaUnlimitedAvailable = isSocialMediaUnlimitedAvailable,
                                discount = discount,
                                msisdnPosition = msisdnPosition,
                                selected = selected,
                                smsFree = smsFree,
                            )
                        }
                    }
                    // Every number is reset to valid when the plan changes, so earlier validation
                    // errors are dropped.
                    val msisdn = item.msisdn.map {
                        it.copy(
                            verified = ValidMsisdn.instance,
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
        return d.copy(
            items = items,
        )
    }
}
