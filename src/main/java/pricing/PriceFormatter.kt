/*
 * Splits an amount into a grouped whole part and a two-digit fraction for a balance row. The
 * amount is rounded to two places, and the whole part is formatted with space-separated thousands.
 */
package pricing

import balance.widgets.BalanceRowUiState
import balance.widgets.BalanceUiState
import localization.Translator
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

class PriceFormatter(val  appConfig: Translator) {

    private val formatter: DecimalFormat

    init {
        val otherSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        otherSymbols.groupingSeparator = ' '
        otherSymbols.decimalSeparator = '.'
        // English symbols with a space grouping separator give groups of three, e.g. 1234567
        // becomes "1 234 567".
        formatter = DecimalFormat("#,###,###", otherSymbols)
    }

    fun formatPrice(currency: String, value: BigDecimal) : BalanceRowUiState {
        val value = value.setScale(2, RoundingMode.HALF_UP)

        // remainder keeps the sign of the amount, so for -12.34 the fraction is -0.34 and the
        // whole part below becomes -12, a cut toward zero.
        val fraction = value.remainder(BigDecimal.ONE)

        // With scale 2 this gives the cents as an integer, e.g. 0.05 becomes 5 and -0.46 becomes
        // 46.
        val frac = fraction.movePointRight(value.scale()).abs()

        val big = value
            .minus(fraction)
            .setScale(0)
        // Formatting the BigDecimal directly keeps every digit of the whole part.
        val intPartFormatted = formatter.format(big).let {
            // Between -1 and 0 the whole part is zero and formats without a sign, so the minus is
            // added back: -0.456 rounds to -0.46 and gives "-0".
            if (value.signum() < 0 && big.signum() == 0) "-$it" else it
        }

        val fracAbs = abs(fraction.toFloat())

        val fractPartFormatted = when {
            fracAbs == 0f -> "00"
            // Single-digit cents get a leading zero, e.g. 1234567.05 gives "1 234 567" and "05".
            fracAbs < 0.1 -> "0$frac"
            else -> {
                frac.toString()
            }
        }

        return BalanceRowUiState(currency, BalanceUiState(intPartFormatted, fractPartFormatted))
    }



}
