package my.beeline.hub.localization

interface LocalizationManager {
    /**
     * Takes a key and always yields a non-null String.
     */
    fun getString(key: String): String
}
