/*
 * Describes the mobile connection step as a PlanOption: its numbers, offered plans, speed options,
 * and dialog and snackbar state.
 */
package app.fmc.constructor

/**
 * id defaults to 2 and discountRate to 0.0; pricePlanCost is both overridden and passed to
 * PlanOption.
 */
data class MobileConnectionItem(
    override val id: Int = 2,
    override val title: String,
    val internetSpeed: List<InternetSpeed>,
    override val step: ViewState,
    override val isStepUnavailable: Boolean,
    override val bottomSheetState: DialogState,
    val isSnackbarShow: Boolean,
    val msisdn: List<Msisdn>,
    val availableFmcPricePlan: List<AvailableFmcPricePlan>,
    override val pricePlanCost: Double?,
    val choosePricePlanTitle: String,
    val msisdnTitle: String,
    val msisdnCountTitle: String,
    override val discountRate: Double = 0.0
) : PlanOption(pricePlanCost)
