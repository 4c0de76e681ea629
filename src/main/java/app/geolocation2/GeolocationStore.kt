package app.geolocation2

/**
 * Keeps the name of the city the user picked.
 */
interface GeolocationStore {

    fun getGeolocationName(): String

    fun setGeolocationName(name: String)
}
