package app.fmc.constructor

/**
 * Mobile step of the constructor; id defaults to 2, and pricePlanCost is handed to PlanOption and
 * may be null.
 */
data class MobileConnectionItem(
    override val id: Int = 2,
    override val title: String,
    val internetSpeed: List<InternetSpeed>,
    override val step: ViewState,
    val isStepUnavailable: Boolean,
    override val bottomSheetState: DialogState,
    override val isSnackbarShow: Boolean,
    val msisdn: List<Msisdn>,
    val availableFmcPricePlan: List<AvailableFmcPricePlan>,
    val pricePlanCost: Double?,
    val choosePricePlanTitle: String,
    val msisdnTitle: String,
    val msisdnCountTitle: String,
    val discountRate: Double = 0.0
) : PlanOption(pricePlanCost)
