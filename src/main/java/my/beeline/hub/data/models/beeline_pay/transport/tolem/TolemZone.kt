/*
 * Four fare zones, with a lookup from a zone number.
 */
package my.beeline.hub.data.models.beeline_pay.transport.tolem

enum class TolemZone {
    ZONE_ONE, ZONE_TWO, ZONE_THREE, ZONE_FOUR;

    companion object {
        /**
         * 1, 2 and 3 give the first three zones, and any other number, such as 4, 0 or 7, gives
         * ZONE_FOUR.
         */
        fun fromInt(value: Int): TolemZone {
            return when (value) {
                1 -> ZONE_ONE
                2 -> ZONE_TWO
                3 -> ZONE_THREE
                else -> ZONE_FOUR
            }
        }
    }
}
