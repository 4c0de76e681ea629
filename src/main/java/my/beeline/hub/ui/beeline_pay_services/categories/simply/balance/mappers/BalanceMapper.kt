/*
 * Turns a balance response into a card model of labelled rows, splitting each amount into a
 * space-grouped integer string and a two-digit fraction string. map looks up a localized label and
 * calls buildRow once per amount. The mobile and overdraft rows are built only when those fields
 * are non-null; otherwise the model gets null for them.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.mappers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.absoluteValue

import my.beeline.hub.data.models.beeline_pay.balance.BalanceResponse
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets.BalanceCardModel
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets.BalanceRowUiState
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets.BalanceUiState

class BalanceMapper(private val localizationManager: LocalizationManager) {

   /**
    * Groups thousands with spaces and prints no decimals, because the fraction is rendered
    * separately; for example, 1234567 becomes "1 234 567".
    */
   private val balanceFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.ENGLISH).apply {
        groupingSeparator = ' '
        decimalSeparator = '.'
    })

    private fun buildRow(label: String, amount: BigDecimal): BalanceRowUiState {
        // Rounds to cents first, so 10.005 becomes 10.01 and every later step works on exactly two
        // decimals.
        val value = amount.setScale(2, RoundingMode.HALF_UP)
        // remainder keeps the sign of the value, so -12.34 gives a fractional of -0.34 and an
        // integerPart of -12, while the fraction digits are made positive as 34.
        val fractional = value.remainder(BigDecimal.ONE)
        val fractionalPart = fractional.movePointRight(value.scale()).abs()
        val integerPart = value.subtract(fractional).setScale(0)
        val formattedPart = balanceFormat.format(integerPart).let {
            // A value like -0.50 has an integer part of 0, which formats as "0", so the minus sign
            // has to be added back here.
            if (value.signum() < 0 && integerPart.signum() == 0) "-$it" else it
        }
        // Fraction is always shown with two digits
        val fractionPart = when {
            fractional.toFloat().absoluteValue == 0f -> "00"
            // Pads single-digit cents: 0.05 gives a fractionalPart of 5, which is shown as "05".
            fractional.toFloat().absoluteValue < 0.1 -> "0$fractionalPart"
            else -> {
                fractionalPart.toString()
            }
        }
        return BalanceRowUiState(
            label = label,
            value = BalanceUiState(
                value = formattedPart,
                fraction = fractionPart
            )
        )
    }

    fun map(balance: BalanceResponse) = BalanceCardModel(
        currentBalance = buildRow(
            label = localizationManager.getString("payment.current.balance"),
            amount = balance.total.value,
        ),
        walletBalance = buildRow(
            label = localizationManager.getString("payment.wallet"),
            amount = balance.account.value,
        ),
        mobileBalance = balance.mobile?.let {
            buildRow(
                label = localizationManager.getString("payment.mobile"),
                amount = it.value,
            )
        },
        overdraft = balance.overdraft?.let {
            buildRow(
                label = localizationManager.getString("payment.overdraft"),
                amount = it.value,
            )
        },
    )
}
