/*
 * Lays out a scrollable payment sheet: a surface card with the handle, the caller's header,
 * content and footer slots and an optional not-enough-money warning, then the total, an animated
 * kaspi button and the pay button. All text comes from locale, and user actions leave only through
 * onKaspiClick and onPayClick. notEnoughMoney drives the warning and the kaspi button together.
 * showLoading swaps the pay label for a spinner and processing text and blocks taps, while
 * showTotal alone decides whether the button is enabled.
 */
package payment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.inlinemessage.InlineMessage
import app.designsystem.inlinemessage.InlineMessageType
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import app.partners.paymentstatus.PaymentView
import theme2.BrushStyle
import my.beeline.hub.designsystem.foundation.InitiumTheme
import partners.kaspi.kaspiButton

@Composable
internal fun PaymentContent(
    locale: PaymentView.PaymentInfoLocale,
    amount: Double,
    cashback: Double?,
    showLoading: Boolean,
    notEnoughMoney: Boolean?,
    showTotal: Boolean,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onKaspiClick: () -> Unit,
    onPayClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole sheet, pay button included, scrolls as one column when it is taller than the space
    // given. rememberScrollState keeps the scroll position across recompositions.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        // The background is applied before the padding, so the level1 colour fills the padded area
        // too. There is no top padding because BottomSheetDrawer brings its own 8 dp.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    InitiumTheme.palette.surface.level1.default.color,
                    InitiumTheme.shapes.shape,
                )
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        ) {
            BottomSheetDrawer()
            header()
            content()
            // Only true shows the warning; false and null, which stands for not yet known, both
            // show nothing.
            when (notEnoughMoney) {
                // The 16 dp vertical padding separates the warning from the content above it and
                // the footer below it. Only title and text vary; the other positional arguments
                // are fixed.
                true -> InlineMessage(
                    InlineMessageType.Warning,
                    Modifier.padding(vertical = 16.dp),
                    locale.notEnoughMoneyMessage.title,
                    locale.notEnoughMoneyMessage.text,
                    false,
                    false,
                    null,
                )
                else -> {}
            }
            footer()
        }
        // The total is placed outside the card, below it, so it sits on the sheet's own
        // background. A null cashback is passed through unchanged.
        drawPaymentTotal(
            totalLabel = locale.amountLabel,
            total = amount,
            cashback = cashback,
        )
        Spacer(Modifier.height(16.dp))
        // Uses the same true check as the warning so the kaspi option appears exactly when that
        // warning does, with its own trailing 16 dp gap.
        AnimatedVisibility(visible = notEnoughMoney == true) {
            // The Column wraps the button and its gap so that both animate together. When the
            // button is hidden, the extra 16 dp disappears with it.
            Column {
                kaspiButton(
                    text = locale.kaspiBtnLabel,
                    onClick = onKaspiClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
                Spacer(Modifier.height(16.dp))
            }
        }
        // The size is read once so that the content padding, icon spacing and text style all come
        // from the same Large size.
        val buttonSize = InitiumButtonDefaults.Size.Large
        // The remember keys make the lambda rebuild whenever showLoading or onPayClick changes.
        // Without them, a stale captured showLoading could keep blocking taps after loading ends.
        InitiumButton(
            onClick = remember(showLoading, onPayClick) {
                // Taps are ignored while the payment is being processed.
                { if (!showLoading) onPayClick() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = !showTotal,
            contentPadding = buttonSize.contentPadding,
        ) {
            // While loading, a 24 dp spinner with a 2 dp stroke precedes the label, separated by
            // the size's icon spacing.
            if (showLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = BrushStyle.Solid(InitiumTheme.colors.icon.primary),
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.size(buttonSize.iconSpacing))
            }
            Text(
                text = if (showLoading) locale.paymentProcessingBtnLabel else locale.payBtnLabel,
                textAlign = TextAlign.Center,
                style = buttonSize.textStyle(),
            )
        }
        // A 24 dp gap below the pay button ends the scrollable content.
        Spacer(Modifier.height(24.dp))
    }
}
