/*
 * Shows the account (phone) and amount input fields and derives the amount field's helper text and
 * error flag from its current text. Both values arrive as State, and every edit goes straight to
 * the caller's callbacks. The amount checks rely on parseAmount, which turns empty or non-numeric
 * text into 0. A 0 result counts as nothing entered rather than as an error.
 */
package payment.topup.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.payment.lifecycle.PaymentView
import androidx.compose.material.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.design.component.AccountNumberVisualTransformation

@Composable
internal fun TopFieldsSection(
    localization: PaymentView.Localization,
    accountValue: State<String>,
    amountValue: State<String>,
    minAmountLength: Int,
    onAccountChange: (String) -> Unit,
    onAmountChange: (String) -> Unit,
    modifier: Modifier,
    amountRange: Pair<Int, Int>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        InitiumTextField(
            value = accountValue.value,
            onValueChange = onAccountChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(localization.phoneFieldLabel) },
            visualTransformation = AccountNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )

        // The error flag also turns on when non-zero text is shorter than minAmountLength, even if
        // the amount is within range. For example, "5" with minAmountLength 2 is flagged. An
        // amount of 0 is never an error.
        InitiumTextField(
            value = amountValue.value,
            onValueChange = onAmountChange,
            modifier = Modifier.fillMaxWidth(),
            helperText = parseAmount(amountValue.value).let { amount ->
                when {
                    // The cases are checked in order. Zero shows the plain hint, an amount below
                    // amountRange.first shows the min message, and one above amountRange.second
                    // shows the max message. With a range of 100 to 50000, "50" gives the min
                    // message and "60000" gives the max message.
                    amount == 0L -> localization.amountFieldHint
                    amount < amountRange.first -> localization.amountMinErrorHint
                    amount > amountRange.second -> localization.amountMaxErrorHint
                    else -> localization.amountFieldHint
                }
            },
            label = { Text(localization.amountFieldLabel) },
            isError = parseAmount(amountValue.value).let { amount ->
                amount != 0L && (
                    amountValue.value.length < minAmountLength ||
                        amount > amountRange.second ||
                        amount < amountRange.first
                    )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }
}

/**
 * A digits-only string too large for Long, such as twenty nines, becomes Long.MAX_VALUE, so it
 * lands above the range and shows the max message. Empty text or any other unparseable text gives
 * 0.
 */
private fun parseAmount(text: String): Long =
    text.toLongOrNull() ?: if (text.isNotEmpty() && text.all { it in '0'..'9' }) Long.MAX_VALUE else 0L
