/*
 * Previews the Balance composable with a BalanceUiState built from two literal strings, styled
 * with the theme's h2 typography and a default Modifier.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * [Balance] preview.
 *
 * Preview uses a static balance value.
 */
@Preview
@Composable
fun BalancePreview() {
    Balance(
        balance = BalanceUiState("112 435", "50"),
        style = InitiumTheme.typography.h2,
        modifier = Modifier,
        )
}
