/*
 * Returns every key unchanged as its string and does no lookup.
 */
package my.beeline.hub.localization

@Deprecated("Передавайте строки в компоненты в готовом виде")
class EmptyLocalizationManager : LocalizationManager {

    override fun getString(key: String): String = key
}
