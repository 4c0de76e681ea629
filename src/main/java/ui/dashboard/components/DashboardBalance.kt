/*
 * Renders an account balance in two layouts: a row with an optional subtitle, the amount and a
 * details button, and a larger standalone amount. It also provides a fixed-size shimmer box for
 * loading. Both balance layouts emit nothing when the balance is null. Both build a two-span
 * annotated string: the value and currency at full color, then the sub-value at 40% alpha. A
 * negative balance switches the base color of both spans to errorColor.
 */
package ui.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import foundation.LocalColors
import app.dashboard.BalanceModel
import my.beeline.hub.designsystem.component.shimmer.shimmer
import spacer.SpacerComponent
import app.designsystem.text.InlineContentText
import app.designsystem.text.Text
import theme.AppTheme

/**
 * The click callback is typed (Unit) -> Unit, so the button's lambda has to pass Unit explicitly.
 */
@Composable
fun DashboardB2BUbBalance(
    balance: BalanceModel?,
    buttonText: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    onDetailsClick: (Unit) -> Unit
) {
    // A null balance drops the whole row, including the details button, not just the amount.
    balance?.let {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // A null subtitle is skipped entirely, so no empty line takes up space above the
                // amount.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.text.primary.color
                    )
                }

                // Only the font family comes from the title style; the size is fixed at 24.sp in
                // both spans, so the theme's title size is not applied.
                val style = AppTheme.typography.title
                val fontFamily = style.fontFamily
                InlineContentText(
                    text = buildAnnotatedString {
                        // Suppose the value is "120", the currency is "c" and the sub-value is
                        // "50". This span renders "120.c" at full color, and the next span renders
                        // " 50" dimmed.
                        withStyle(
                            SpanStyle(
                                color = if (balance.isNegative) errorColor else AppTheme.colors.text.primary.color,
                                fontSize = 24.sp,
                                fontFamily = fontFamily
                            )
                        ) {
                            append(balance.value + "." + balance.currency)
                        }
                        // This span uses the same base color as the first one at alpha 0.4, so a
                        // negative sub-value shows as a dimmed errorColor.
                        withStyle(
                            SpanStyle(
                                color = (if (balance.isNegative) errorColor else AppTheme.colors.text.primary.color).copy(alpha = 0.4f),
                                fontSize = 24.sp,
                                fontFamily = fontFamily
                            )
                        ) {
                            append(" " + balance.subValue)
                        }
                    }
                )
            }
            // The weighted spacer takes the leftover width, which pushes the button to the end of
            // the row.
            SpacerComponent(
                modifier = Modifier.weight(1f)
            )
            InitiumStandardButton(
                text = buttonText,
                onClick = { onDetailsClick(Unit) },
                style = InitiumButtonDefaults.Style.MediumInitiumButton,
            )

        }
    }
}


/**
 * Both balance composables use this as the text color when the balance is negative.
 */
val errorColor = Color(0xFFFF5A43)

/**
 * This is the larger 34.sp variant, with no subtitle or button; a null balance emits nothing.
 */
@Composable
fun DashboardBalance(
    balance: BalanceModel?,
    modifier: Modifier = Modifier
) {
    balance?.let {
        InlineContentText(
            text = buildAnnotatedString {
                val style = AppTheme.typography.display
                val fontFamily = style.fontFamily
                // Only this first span gets the weight and letter spacing; the dimmed sub-value
                // keeps the default weight.
                withStyle(
                    SpanStyle(
                        color = if (balance.isNegative) errorColor else AppTheme.colors.text.primary.color,
                        fontSize = 34.sp,
                        fontWeight = FontWeight.b,
                        fontFamily = fontFamily,
                        letterSpacing = 0.25.sp
                    )
                ) {
                    append(balance.value + "." + balance.currency)
                }
                withStyle(
                    SpanStyle(
                        color = (if (balance.isNegative) errorColor else AppTheme.colors.text.primary.color).copy(alpha = 0.4f),
                        fontSize = 34.sp,
                        fontFamily = fontFamily
                    )
                ) {
                    append(" " + balance.subValue)
                }
            },
            modifier = modifier
                .sizeIn(minWidth = 100.dp, minHeight = 20.dp)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}


@Composable
fun DashboardBalanceShimmer(
    modifier: Modifier = Modifier
) {
    // The padding comes before the size, so the 120x40 shimmer sits inside a 152x72 footprint.
    Box(
        modifier = modifier
            .padding(16.dp)
            .size(width = 120.dp, height = 40.dp)
            .shimmer(
                color = LocalColors.current.surface.lvl1.lvl2.color
            )
    )
}
