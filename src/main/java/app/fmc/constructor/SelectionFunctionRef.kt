package app.fmc.constructor

/** Function reference that forwards the selected item to [PricePlanEventListener.onPlanSelected]. */
class SelectionFunctionRef(
    private val receiver: PricePlanEventListener
) : (InternetSpeed) -> Unit {
    /**
     * Passes the selected speed straight through with no filtering.
     */
    override fun invoke(p1: InternetSpeed) { receiver.onPlanSelected(p1) }
}
