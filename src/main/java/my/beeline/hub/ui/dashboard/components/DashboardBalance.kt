/*
 * Renders a dashboard balance as one styled line of text, plus a fixed-size shimmer box to show in
 * its place. The text is built from three spans: the whole part, the fraction after a dot, and the
 * currency after a space. Each span picks its colour from the balance's negative flag. The
 * previews show both states inside InitiumTheme.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.domain.Balance

@Composable
fun DashboardBalance(
	balance: Balance?,
	modifier: Modifier = Modifier,
) {
	// Returns before emitting anything, so a null balance takes no space in the layout.
	balance ?: return
	val balanceText = buildAnnotatedString {
		withStyle(
			SpanStyle(
				color = if (balance.isNegative) negativeColor else InitiumTheme.colors.textColors.onInverse,
				fontSize = 34.sp,
				fontWeight = FontWeight.W400,
				fontFamily = InitiumTheme.typography.h1.fontFamily,
				letterSpacing = 0.25.sp
			)
		) { append(balance.value) }
		// Picks the same colour as the first span, with the condition written the other way round.
		// This span uses the body1 font family instead of h1.
		withStyle(
			SpanStyle(
				color = if (!balance.isNegative) InitiumTheme.colors.textColors.onInverse else negativeColor,
				fontSize = 34.sp,
				fontFamily = InitiumTheme.typography.body1.fontFamily,
				letterSpacing = 0.5.sp
			)
		) { append(".${balance.subValue}") }
		// The currency keeps the same colour at 0.4 alpha, so it is dimmer than the amount. For
		// example, value 1 250, subValue 00 and currency ₸ give "1 250.00 ₸".
		withStyle(
			SpanStyle(
				color = if (balance.isNegative) {
					negativeColor.copy(0.4f)
				} else {
					InitiumTheme.colors.textColors.onInverse.copy(0.4f)
				},
				fontSize = 34.sp,
				fontFamily = InitiumTheme.typography.body1.fontFamily,
			)
		) { append(" ${balance.currency}") }
	}
	// The minimum size keeps the text at least 100 by 20 dp, even for short amounts.
	Text(modifier = modifier.sizeIn(minWidth = 100.dp, minHeight = 20.dp), text = balanceText)
}

@Composable
fun DashboardBalanceShimmer(
	modifier: Modifier = Modifier,
) {
	Box(
		modifier = modifier
			.size(width = 120.dp, height = 40.dp)
			.shimmer(color = shimmerColor)
	)

}

@Preview
@Composable
private fun PreviewDashboardBalance() {
	InitiumTheme {
		DashboardBalance(
			balance = Balance(
				value = "1 250",
				subValue = "00",
				currency = "₸",
				isNegative = false
			)
		)
	}
}

@Preview
@Composable
private fun DashboardBalanceShimmerPreview() {
	InitiumTheme {
		DashboardBalanceShimmer()
	}
}

private val negativeColor = Color(0xFFFF5A43)
private val shimmerColor = Color(0xFF4D4D4D)
