/*
 * Four fare zones, built from integer codes by fromInt.
 */
package my.beeline.hub.data.models.velviVia.transport.tolem

enum class TolemZone {
    ZONE_ONE,
    ZONE_TWO,
    ZONE_THREE,
    ZONE_FOUR;

    companion object {
        /**
         * Codes 1 to 3 map to their zones; any other value, such as 0 or 7, yields ZONE_FOUR.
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
