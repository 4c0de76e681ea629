/*
 * Immutable UI state for the mobile-connection block of the FMC constructor; the default step is
 * derived from the selected internet speed, isStepUnavailable from step, and pricePlanCost is also
 * passed to FmcConstructorItem with false.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

/**
 * Example: if the first selected speed has value "50", step defaults to UNAVAILABLE and
 * isStepUnavailable to true; with no selected speed, step is WAIT.
 */
data class MobileConnectionItem(
    override val id: Int,
    override val title: String,
    val internetSpeed: List<InternetSpeed> = emptyList(),
    // The "50" speed option cannot be combined with a mobile connection
    override val step: Step = if (internetSpeed.firstOrNull { it.selected }?.value == "50") Step.UNAVAILABLE else Step.WAIT,
    override val isStepUnavailable: Boolean = step == Step.UNAVAILABLE,
    override val bottomSheetState: FmcModalBottomSheetState = FmcModalBottomSheetState.Hidden,
    override val isSnackbarShow: Boolean = false,
    val msisdn: List<Msisdn> = emptyList(),
    val availableFmcPricePlan: List<AvailableFmcPricePlan> = emptyList(),
    val pricePlanCost: Double? = 0.0,
    val choosePricePlanTitle: String,
    val msisdnTitle: String,
    val msisdnCountTitle: String,
    val loading: Boolean = false,
) : FmcConstructorItem(false, pricePlanCost)
