/*
 * Closed set of status states, each carrying a lowercase wire string; fromValue maps a string back
 * to its state.
 */
package my.beeline.hub.data.models.fmc

sealed class WeldeTecStatus(val value: String) {

    data object Unknown : WeldeTecStatus("unknown")
    data object Online : WeldeTecStatus("online")
    data object Offline : WeldeTecStatus("offline")

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "ONLINE" or any other string yields
         * Unknown.
         */
        fun fromValue(value: String?): WeldeTecStatus {
            return when (value) {
                Online.value -> Online
                Offline.value -> Offline
                else -> Unknown
            }
        }
    }

}
