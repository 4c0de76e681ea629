package app.fmc.constructor

/** Function reference that passes the phone number, its index and a flag to [PricePlanActionListener.onMsisdnChanged]. */
class StringIntBooleanRef(
    private val receiver: PricePlanActionListener
) : (String, Int, Boolean) -> Unit {
    /**
     * Forwards the number, its index and the flag unchanged.
     */
    override fun invoke(p1: String, p2: Int, p3: Boolean) { receiver.onMsisdnChanged(p1, p2, p3) }
}
