/*
 * Returns every key unchanged as its own localized text.
 */
package localization

class KeyEchoLocalizationManager : LocalizationManager {

    override fun onLocaliseRequest(key: String) = key
}
