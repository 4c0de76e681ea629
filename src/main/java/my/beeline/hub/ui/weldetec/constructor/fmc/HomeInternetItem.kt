/*
 * UI state for the home-internet step, with speed options, an optional rented router and archive
 * flags; it derives a subtitle and total cost from the selected speed.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class HomeInternetItem(
    override val id: Int,
    override val title: String,
    override val isStepUnavailable: Boolean = false,
    override val step: Step = Step.EDIT,
    override val bottomSheetState: FmcModalBottomSheetState = FmcModalBottomSheetState.Hidden,
    override val isSnackbarShow: Boolean = false,
    val pricePlanArchivedTip: String,
    val internetSpeed: List<InternetSpeed> = listOf(),
    val bottomTitle: String = internetSpeed.firstOrNull { it.selected }?.description.orEmpty(),
    val isPricePlanArchived: Boolean,
    val router: RentDevice.Router?,
    val pricePlanCost: Double? = if (router != null) {
        // With a router, the cost is the router price plus the selected speed's mainSoc cost (e.g.
        // 1000 + 5000 = 6000); it is null if no speed is selected.
        internetSpeed.firstOrNull { it.selected }?.mainSoc?.let { mainSoc ->
            router.price.value.toDouble() + mainSoc.cost
        }
    } else {
        internetSpeed.firstOrNull { it.selected }?.mainSoc?.cost
    }
) : FmcConstructorItem(isPricePlanArchived, pricePlanCost)
