/*
 * Declares saving and loading of one optional activation URL string.
 */
package my.beeline.hub.data.preferences

interface TelcoPreferences {
    fun updateActivationUrl(value: String?)
    fun loadActivationUrl(): String?
}
