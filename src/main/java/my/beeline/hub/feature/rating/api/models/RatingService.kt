/*
 * Lists the services that can be rated and converts in both directions between each constant and
 * its fixed integer id. The conversions live in the companion object and share its private id
 * constants.
 */
package my.beeline.hub.feature.rating.api.models

enum class RatingService {
    UNDEFINED,
    TOP_UP_BALANCE,
    CHANGE_TARIFF,
    SIM2SIM;

    companion object {
        private const val UNDEFINED_SERVICE_ID = 0
        private const val TOP_UP_SERVICE_ID = 1
        private const val CHANGE_TARIFF_SERVICE_ID = 2
        private const val SIM2SIM_SERVICE_ID = 3

        /**
         * Any id without a match, such as 0, 7 or -1, gives UNDEFINED.
         */
        fun getRatingByServiceId(value: Int): RatingService {
            return when (value) {
                TOP_UP_SERVICE_ID -> TOP_UP_BALANCE
                CHANGE_TARIFF_SERVICE_ID -> CHANGE_TARIFF
                SIM2SIM_SERVICE_ID -> SIM2SIM
                else -> UNDEFINED
            }
        }

        /**
         * This is a member extension in the companion, so callers must bring the companion into
         * scope, as in with(RatingService) { service.getServiceId() }.
         */
        fun RatingService.getServiceId(): Int {
            return when (this) {
                UNDEFINED -> UNDEFINED_SERVICE_ID
                TOP_UP_BALANCE -> TOP_UP_SERVICE_ID
                CHANGE_TARIFF -> CHANGE_TARIFF_SERVICE_ID
                SIM2SIM -> SIM2SIM_SERVICE_ID
            }
        }
    }
}
