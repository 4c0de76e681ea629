package app.fmc.constructor

/** Function reference that forwards a subscription selection change to [PricePlanServiceListener.onSelectionChanged]. */
class SubscribeChangeRef(
    private val receiver: PricePlanServiceListener
) : (Boolean, Int) -> Unit {
    /**
     * The flag and index reach the listener unchanged.
     */
    override fun invoke(p1: Boolean, p2: Int) { receiver.onSelectionChanged(p2, p1) }
}
