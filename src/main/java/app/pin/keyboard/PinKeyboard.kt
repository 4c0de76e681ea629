/*
 * Composables that lay out a numeric PIN pad. PinKeyboard stacks one row for each entry of
 * pinKeyboardRows, then adds a bottom row holding an optional fingerprint key, the 0 key and a
 * backspace key. Every key is drawn by PinButton as a fixed-size, circular, clickable box;
 * DigitPinButton and IconPinButton only choose its fill and content. The pad keeps no state of its
 * own: it reads showFingerprint from the state it is given and turns each press into a
 * PinKeyboardEvent sent to onEvent, so the caller holds the entered digits.
 */
package app.pin.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.icons.FingerprintIcon

@Composable
fun DigitPinButton(
    digit: Int,
    onDigitClick: (Int) -> Unit,
) {
    // Digit keys get a theme fill, while icon keys use TransparentColor, so only the digits show a
    // filled circle.
    PinButton(
        color = InitiumTheme.colors.action.pressedColor.defaultColor,
        onClick = {
            onDigitClick(digit)
        },
    ) {
        Text(
            text = digit.toString(),
            style = InitiumTheme.typography.h1.copy(platformStyle = PlatformTextStyle()),
        )
    }
}

@Composable
fun IconPinButton(
    imageVector: ImageVector,
    onClick: () -> Unit,
) {
    PinButton(
        color = TransparentColor,
        onClick = onClick,
    ) {
        // With a null contentDescription, the icon has no accessibility label of its own.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            tint = InitiumTheme.colors.textColors.primary,
        )
    }
}

@Composable
fun PinButton(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Modifier order matters here. The clip comes before background and clickable, so the fill and
    // the click indication are both cut to the circle. That is why the background can use
    // RectangleShape.
    Box(
        modifier =
            modifier
                .size(size = PinButtonSize)
                .clip(shape = CircleShape)
                .background(
                    color = color,
                    shape = RectangleShape,
                ).clickable(
                    onClick = onClick,
                ),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

@Composable
fun PinKeyboard(
    state: PinKeyboardState,
    onEvent: (PinKeyboardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each list in pinKeyboardRows becomes one row, with its keys in list order.
        pinKeyboardRows.forEach {
            PinKeyboardDigitsRow(
                data = PinKeyboardRowData(digits = it),
                onDigitClick = { digit -> onEvent(PinKeyboardEvent.DigitButtonPressed(digit)) },
            )
        }
        // This row uses the same 44.dp spacing as PinKeyboardDigitsRow, so the bottom keys line up
        // with the columns above.
        Row(
            horizontalArrangement = Arrangement.spacedBy(44.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (state.showFingerprint) {
                IconPinButton(imageVector = FingerprintIcon.getFingerprint()) {
                    onEvent(PinKeyboardEvent.FingerprintButtonPressed)
                }
            } else {
                // An empty slot the same size as a key keeps 0 and backspace in the same positions
                // when the fingerprint key is hidden.
                Spacer(modifier = Modifier.size(size = PinButtonSize))
            }
            // The 0 key is added here in the middle of the bottom row rather than through
            // pinKeyboardRows, and it sends the same event type as the other digits.
            DigitPinButton(0) { digit -> onEvent(PinKeyboardEvent.DigitButtonPressed(digit)) }
            IconPinButton(imageVector = BackspaceImageVector) {
                onEvent(PinKeyboardEvent.BackspaceButtonPressed)
            }
        }
    }
}

@Composable
fun PinKeyboardDigitsRow(
    data: PinKeyboardRowData,
    onDigitClick: (Int) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(44.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A row has one key per entry in digits; an empty list gives an empty row.
        data.digits.forEach { DigitPinButton(it, onDigitClick) }
    }
}

/**
 * This getter is composable, so the icon can only be read during composition.
 */
private val BackspaceImageVector: ImageVector
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_arrow_left)
