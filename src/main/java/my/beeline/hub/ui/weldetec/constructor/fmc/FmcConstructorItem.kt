/*
 * Base type for the items that a Success state lists: subclasses supply the id, step and title,
 * while the archived flag and optional total cost come through the constructor.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

sealed class FmcConstructorItem(
    val isCurrentPricePlanArchived: Boolean,
    val totalCost: Double?,
) {
    abstract val id: Int
    abstract val step: Step
    abstract val title: String
    abstract val bottomSheetState: FmcModalBottomSheetState
    abstract val isSnackbarShow: Boolean
    abstract val isStepUnavailable: Boolean
}
