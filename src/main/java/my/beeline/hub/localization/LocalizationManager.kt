/*
 * Every lookup entry point, including the Translator override, delegates to getString, so
 * implementers write only that.
 */
package my.beeline.hub.localization

import localization.Translator

interface LocalizationManager : Translator {
    fun getString(key: String): String

    operator fun get(key: String): String = getString(key)

    fun localize(key: String): String = getString(key)

    override fun translate(key: String): String = getString(key)
}
