/*
 * Wraps the Material AlertDialog with theme-based defaults for colors, shape and dialog
 * properties. InitiumTextAlert turns optional plain strings into title and text slots, styled by
 * InitiumTextAlertTitle and InitiumTextAlertText. It hands those slots to InitiumAlert, which
 * forwards everything to AlertDialog. InitiumAlertButtonsRow is a separate helper that callers can
 * use inside the buttons slot to lay buttons out in a padded, full-width row with 8dp gaps.
 */
package app.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun InitiumAlert(
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    onClick: () -> Unit,
    shape: Shape,
    background: Color = InitiumTheme.colors.backgroundColors.secondary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    properties: DialogProperties = DialogProperties()
) {
    // Arguments are passed by position, so their order must match the AlertDialog overload that
    // takes a buttons slot. onClick lands in its dismiss-request callback, not on any button.
    AlertDialog(
        onClick,
        buttons,
        modifier,
        title,
        text,
        shape,
        background,
        contentColor,
        properties
    )
}

@Composable
fun InitiumAlertButtonsRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Padding is applied before fillMaxWidth, so the 8dp inset sits inside the full width. The
    // inner Row takes a plain Modifier, so the caller's modifier only affects the outer Box.
    Box(modifier = modifier.padding(8.dp).fillMaxWidth(1f)) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = content
        )
    }

}

@Composable
fun InitiumTextAlert(
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String?,
    onClick: () -> Unit = {},
    shape: Shape = InitiumTheme.shapes.medium,
    background: Color = InitiumTheme.colors.backgroundColors.secondary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    properties: DialogProperties = DialogProperties(),
) {
    InitiumAlert(
        title = title?.let { @Composable { InitiumTextAlertTitle(it) } },
        text = text?.let { @Composable { InitiumTextAlertText(it) } },
        onClick = onClick,
        buttons = buttons,
        modifier = modifier,
        shape = shape,
        background = background,
        contentColor = contentColor,
        properties = properties,
    )
}

@Composable
fun InitiumTextAlertTitle(
    text: String,
    modifier: Modifier = Modifier,
){
    // fillMaxWidth makes the text span the dialog's width.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        style = InitiumTheme.typography.h4,
    )
}

@Composable
fun InitiumTextAlertText(
    text: String,
    modifier: Modifier = Modifier,
){
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        style = InitiumTheme.typography.subtitle1,
    )
}
