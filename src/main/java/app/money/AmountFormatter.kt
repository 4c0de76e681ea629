/*
 * Rounds money values half-up to cents; formatAmount then splits them into a space-grouped whole
 * part and a two-digit fraction string, using one format built at initialization.
 */
package app.money

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

object AmountFormatter {

    val groupingFormat: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.groupingSeparator = ' '
        symbols.decimalSeparator = '.'
        groupingFormat = DecimalFormat("#,###,###", symbols)
    }

    @JvmStatic
    fun formatAmount(decimal: BigDecimal) : Amount {
        // Example: 1234.567 rounds to 1234.57, so mod is 0.57, fraction 57 and value 1234, giving
        // ("1 234", "57").
        val roundDecimal = decimal.setScale(2, RoundingMode.HALF_UP)
        val mod = roundDecimal.remainder(BigDecimal.ONE)
        val fraction = mod.movePointRight(roundDecimal.scale()).abs()
        val value = roundDecimal.subtract(mod).setScale(0)

        // Formatting the BigDecimal directly keeps every digit of the whole part.
        val groupedValue = groupingFormat.format(value).let {
            // Zero has no sign, so without this -0.05 would lose its minus; it gives ("-0", "05").
            if (roundDecimal.signum() < 0 && value.signum() == 0) "-$it" else it
        }
        // Fractions below ten cents need a leading zero to keep two digits
        val resultFraction = if (abs(mod.toFloat()) == 0f)
            "00"
        else if (abs(mod.toFloat()) < 0.1)
            "0$fraction"
        else
            "$fraction"
        return Amount(groupedValue, resultFraction)
    }

    @JvmStatic
    fun roundTwoPlaces(d: Double?) : Double? {
        val roundingMode = RoundingMode.HALF_UP
        if (d == null)
            return null
        // Parsing the string form keeps the printed decimal, so 1.005 rounds to 1.01; NaN or
        // infinity throws.
        return BigDecimal(d.toString()).setScale(2, roundingMode).toDouble()
    }

}
