/*
 * Renders a balance screen: two concentric ring diagrams with the balance text in their centre,
 * followed by one info card per card item. The data comes from the state flow of the
 * BalanceComponentContract. Each ring is a list of ArcItem values that CanvasCircularDiagramItem
 * draws as stroked arcs, coloured by their AmountColor. Each card shows a title, an HTML subtitle
 * and an amount chip. Links tapped in a subtitle are passed back to the component's
 * handleDeeplink, so that callback is the only path from this UI back to the component.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat
import app.R
import app.balance.BalanceComponentContract.ArcItem
import app.designsystem.text.Text
import app.phone.toRichText
import app.theme.AppTheme
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import designsystem.icon.Icon as DsIcon

/**
 * Recomposes whenever the component's state flow emits, because the state is read through
 * collectAsState.
 */
@Composable
fun DoubleCircularDiagramContent(
    component: BalanceComponentContract,
    modifier: Modifier
) {
    val state by component.state.collectAsState()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box centres its children on top of each other, so the outer ring, the inner ring and
        // the text share one centre. The outer ring is 196dp wide and the inner one 168dp, which
        // leaves 14dp on each side. With 12dp strokes that gives a 2dp gap between the rings.
        Box(
            modifier = Modifier.padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // An empty credit limit list is handled the same way as null, so the outer ring is
            // never left blank. The fallback arc starts at 270 degrees and sweeps 360, which
            // closes the circle.
            CanvasCircularDiagramItem(
                12f,
                // Without credit limit items a full "used" ring is drawn
                items = state.creditLimitItems?.takeIf { it.isNotEmpty() } ?: listOf(
                    ArcItem(
                        startDegree = 270f,
                        length = 360f,
                        colorType = BalanceComponentContract.AmountColor.USED
                    )
                ).toPersistentList(),
                modifier = Modifier.size(196.dp)
            )
            // balanceItems is passed through without a fallback, so an empty list leaves the inner
            // ring undrawn.
            CanvasCircularDiagramItem(12f, state.balanceItems, Modifier.size(168.dp))
            // 64dp by 144dp is narrower than the inner ring's opening, so the text stays inside
            // the rings. Long subtitles are cut off by AvailableBalanceText after two lines.
            AvailableBalanceText(
                state.balance,
                state.balanceDescription,
                modifier = Modifier
                    .size(64.dp, 144.dp)
                    .padding(start = 4.dp)
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // A null cardItems list shows no cards. Both spacers are still laid out.
        state.cardItems?.forEach {
            // Only DEBT gets the negative label colour. Every other colour type shows its subtitle
            // in the positive colour.
            val amountValue = if (it.colorType == BalanceComponentContract.AmountColor.DEBT) {
                AppTheme.colors.label.negative
            } else {
                AppTheme.colors.label.positive
            }
            BalanceOrLimitInfoCard(
                title = it.title,
                subtitle = it.subtitle,
                amount = it.amount,
                amountColor = it.colorType,
                amountValue = amountValue,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                onTextClick = component::handleDeeplink
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Draws each item as an open arc, with no line back to the centre, so the items form a ring.
 * Angles are in degrees and follow Compose drawArc: 0 is the 3 o'clock position and positive
 * sweeps turn clockwise, so 270 is the top. Items are drawn in list order, and later arcs paint
 * over earlier ones where they overlap.
 */
@Composable
fun CanvasCircularDiagramItem(strokeWidth: Float, items: PersistentList<ArcItem>, modifier: Modifier) {
    // The theme colours are read here, in the composable scope, because the Canvas draw lambda
    // cannot read composition locals.
    val availableColor = AppTheme.colors.decorative.accent.primary
    val usedColor = AppTheme.colors.decorative.surface.tertiary
    val balanceColor = AppTheme.colors.decorative.fill.primary
    val debtColor = AppTheme.colors.decorative.onFill.primary
    Canvas(modifier = modifier) {
        // A stroke is centred on its path, so the arc is inset by half the stroke to keep the
        // whole line inside the canvas. For example, 12dp at density 2 is 24px, so topLeft is (12,
        // 12) and the oval is the canvas size minus 24px in each direction.
        val stroke = strokeWidth.dp.toPx()
        items.forEach { item ->
            drawArc(
                color = when (item.colorType) {
                    BalanceComponentContract.AmountColor.AVAILABLE -> availableColor
                    BalanceComponentContract.AmountColor.USED -> usedColor
                    BalanceComponentContract.AmountColor.BALANCE -> balanceColor
                    BalanceComponentContract.AmountColor.DEBT -> debtColor
                },
                startAngle = item.startDegree,
                sweepAngle = item.length,
                useCenter = false,
                topLeft = Offset(stroke / 2, stroke / 2),
                size = Size(size.width - stroke, size.height - stroke),
                style = Stroke(width = stroke),
            )
        }
    }
}

/**
 * Both lines are optional: a null title or subtitle is simply left out, and the other still shows
 * centred.
 */
@Composable
fun AvailableBalanceText(title: String?, subtitle: String?, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
        }

        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.label.paragraph,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.caption,
            )
        }
    }
}

/**
 * amountColor picks the colours for the amount chip on the right. amountValue is only used to
 * colour the subtitle text.
 */
@Composable
fun BalanceOrLimitInfoCard(
    title: String?,
    subtitle: String?,
    amount: String,
    amountColor: BalanceComponentContract.AmountColor,
    amountValue: Color,
    modifier: Modifier,
    onTextClick: (String) -> Unit,
) {
    // Each AmountColor maps to the tertiary, primary and content tones of one decorative family.
    // The when expression must cover every enum value, so adding a new AmountColor will not
    // compile until a ColorSet is added here.
    val colors = when (amountColor) {
        BalanceComponentContract.AmountColor.AVAILABLE -> ColorSet(
            AppTheme.colors.decorative.accent.tertiary,
            AppTheme.colors.decorative.accent.primary,
            AppTheme.colors.decorative.accent.content
        )

        BalanceComponentContract.AmountColor.USED -> ColorSet(
            AppTheme.colors.decorative.surface.secondary,
            AppTheme.colors.decorative.surface.tertiary,
            AppTheme.colors.decorative.surface.content
        )

        BalanceComponentContract.AmountColor.BALANCE -> ColorSet(
            AppTheme.colors.decorative.fill.tertiary,
            AppTheme.colors.decorative.fill.primary,
            AppTheme.colors.decorative.fill.content
        )

        BalanceComponentContract.AmountColor.DEBT -> ColorSet(
            AppTheme.colors.decorative.onFill.tertiary,
            AppTheme.colors.decorative.onFill.primary,
            AppTheme.colors.decorative.onFill.content
        )
    }
    val color = AppTheme.colors.background.defaultColor
    val shapes = AppTheme.shapes.medium

    Row(
        modifier = modifier
            .background(color, shapes)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text column take all the width the chip does not need, which keeps
        // the chip pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            title?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body,
                )
            }
            subtitle?.let {
                // The subtitle is parsed as HTML in compact mode and then converted into an
                // annotated string. Plain text gets amountValue as its colour, and links get the
                // theme's link colour.
                val description = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toRichText(
                    SpanStyle(
                        color = amountValue,
                    ),
                    AppTheme.colors.label.link
                )
                // On a tap, only the first string annotation at the tapped character is used, and
                // its item is passed to onTextClick. Taps on text without an annotation do
                // nothing.
                ClickableText(
                    text = description,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    style = AppTheme.typography.caption,
                    onClick = { offset ->
                        description.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                            onTextClick(annotation.item)
                        }
                    }
                )
            }
        }
        // The 12dp spacer keeps a long title from running into the amount chip.
        Spacer(modifier = Modifier.width(12.dp))
        Row(
            modifier = Modifier
                .background(colors.background, AppTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description, and it takes the chip's
            // primary tone. The amount text uses the chip's secondary tone.
            DsIcon(
                painter = painterResource(R.drawable.ic_balance_dynamic),
                contentDescription = null,
                tint = colors.primary,
                modifier = Modifier.size(8.dp)
            )
            Text(
                text = amount,
                modifier = Modifier.padding(start = 4.dp),
                color = colors.secondary,
                style = AppTheme.typography.footnote,
            )
        }
    }
}
