/*
 * Formats a price scaled by a coefficient and a points rate as text; the formatting helper is
 * static and reads neither constructor field.
 */
package app.services

import app.callbacks2.UtilityHelpers
import my.beeline.hub.data.preferences.Preferences
import localization.Translator
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountFormatter(
    internal val preferences: Preferences,
    private val stringProvider: Translator,
) {
    companion object {
        @JvmStatic
        fun formatAmount(coefficientChange: Double, oldPrice: Double, pointsConversionRate: Int): String {
            // The product of all three inputs, e.g. 1.5 × 10 × 2.0 = 30.0.
            val price = coefficientChange * pointsConversionRate * oldPrice
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            val format = UtilityHelpers.createDecimalFormat(symbols, '.', ' ', "###,###,###.##", symbols)
            return try {
                format.format(price)
            } catch (e: Exception) {
                // If formatting throws, the raw Double text is returned instead, such as 30.0.
                String.format("%s", price)
            }
        }
    }
}
