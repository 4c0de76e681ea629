/*
 * Requests the transport config from the repository and, if that throws, logs the error and stores
 * a bundled JSON region list in preferences. On success nothing is written here, and nothing is
 * returned to the caller in either case.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.config.ConfigRepository
import timber.log.Timber

class GetTransportConfigUseCase(
    private val repository: ConfigRepository,
    private val preferences: Preferences
) {

    companion object {
        /**
         * JSON object whose "regions" array gives each region a localized ru/kk name, a code, a
         * geoTag and a visible flag.
         */
        private const val DEFAULT_REGIONS_JSON =
            "{\"regions\":[{\"name\":{\"ru\":\"Нур-Султан\",\"kk\":\"Нұр-Сұлтан\"},\"code\":\"nursultan\",\"geoTag\":\"01\",\"visible\":true},{\"name\":{\"ru\":\"Алматы\",\"kk\":\"Алматы\"},\"code\":\"almaty\",\"geoTag\":\"02\",\"visible\":true},{\"name\":{\"ru\":\"Актобе\",\"kk\":\"Ақтөбе\"},\"code\":\"aktobe\",\"geoTag\":\"04\",\"visible\":true},{\"name\":{\"ru\":\"Талдыкорган\",\"kk\":\"Талдықорған\"},\"code\":\"taldykorgan\",\"geoTag\":\"05\",\"visible\":true},{\"name\":{\"ru\":\"Костанай\",\"kk\":\"Қостанай\"},\"code\":\"kostanay\",\"geoTag\":\"10\",\"visible\":true},{\"name\":{\"ru\":\"Кызылорда\",\"kk\":\"Қызылорда\"},\"code\":\"kyzylorda\",\"geoTag\":\"11\",\"visible\":true},{\"name\":{\"ru\":\"Петропавловск\",\"kk\":\"Петропавловск\"},\"code\":\"petropavlovsk\",\"geoTag\":\"15\",\"visible\":true},{\"name\":{\"ru\":\"Шымкент\",\"kk\":\"Шымкент\"},\"code\":\"shymkent\",\"geoTag\":\"17\",\"visible\":true}]}"
    }

    suspend fun execute() {
        try {
            // The result is discarded.
            repository.getTransportConfig()
        } catch (e: Exception) {
            // Any Exception, not only network errors, is caught here, so execute never throws from
            // the repository call.
            Timber.d(e)
            // Fall back to the bundled region list when the config request fails
            preferences.setTransportRegions(DEFAULT_REGIONS_JSON)
        }
    }
}
