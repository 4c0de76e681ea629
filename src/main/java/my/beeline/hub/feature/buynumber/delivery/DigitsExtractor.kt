/*
 * Keeps only the digits of a formatted number, after dropping a leading "+7".
 */
package my.beeline.hub.feature.buynumber.delivery

internal object DigitsExtractor : (String) -> String {

    override fun invoke(formatted: String): String = buildString {
        formatted.removePrefix("+7").forEach { c ->
            if (c.isDigit()) append(c)
        }
    }
}
