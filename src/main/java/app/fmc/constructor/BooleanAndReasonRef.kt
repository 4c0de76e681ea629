package app.fmc.constructor

/** Function reference that passes the boolean flag and the plan to [PricePlanActionListener.onConfirm]. */
class BooleanAndReasonRef(
    private val receiver: PricePlanActionListener
) : (Boolean, AvailableFmcPricePlan) -> Unit {
    /**
     * Forwards the flag and plan unchanged to onConfirm.
     */
    override fun invoke(p1: Boolean, p2: AvailableFmcPricePlan) { receiver.onConfirm(p1, p2) }
}
