package localization

/**
 * Turns a localization key into the text shown for it.
 */
interface LocalizationManager {

    fun onLocaliseRequest(key: String): String
}
