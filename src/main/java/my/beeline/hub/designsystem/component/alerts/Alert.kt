/*
 * Wraps the Material AlertDialog with theme-based defaults for shape, colours and dismissal.
 * InitiumTextAlert turns optional title and body strings into composable slots drawn by
 * InitiumTextAlertTitle and InitiumTextAlertText, then delegates to InitiumAlert. InitiumAlert
 * forwards every argument to AlertDialog. Callers build the buttons slot themselves, usually with
 * InitiumAlertButtonsRow, as the preview shows.
 */
package my.beeline.hub.designsystem.component.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Each parameter is passed to AlertDialog unchanged. The default dismiss action does nothing, so a
 * back press or outside tap leaves the dialog shown unless the caller removes it from composition.
 */
@Composable
fun InitiumAlert(
  buttons: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  title: @Composable (() -> Unit)? = null,
  text: @Composable (() -> Unit)? = null,
  onDismissRequest: () -> Unit = EmptyAlertAction.instance,
  shape: Shape = InitiumTheme.shapes.medium,
  backgroundColor: Color = InitiumTheme.colors.backgroundColors.secondary,
  contentColor: Color = InitiumTheme.colors.textColors.primary,
  properties: DialogProperties = DialogProperties()
) {
  AlertDialog(
    title = title,
    text = text,
    onDismissRequest = onDismissRequest,
    buttons = buttons,
    shape = shape,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    properties = properties,
    modifier = modifier
  )
}

/**
 * Lays out alert buttons in one row with 8dp between them, inside a full-width box padded by 8dp.
 */
@Composable
fun InitiumAlertButtonsRow(modifier: Modifier = Modifier, buttons: @Composable RowScope.() -> Unit) {
  Box(
    modifier = modifier
      .padding(8.dp)
      .fillMaxWidth(),
    contentAlignment = Alignment.CenterEnd
  ) {
    Row(
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      content = buttons
    )
  }
}

@Composable
fun InitiumTextAlert(
  buttons: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  title: String? = null,
  text: String? = null,
  onDismissRequest: () -> Unit = EmptyTextAlertAction.instance,
  shape: Shape = InitiumTheme.shapes.medium,
  backgroundColor: Color = InitiumTheme.colors.backgroundColors.secondary,
  contentColor: Color = InitiumTheme.colors.textColors.primary,
  properties: DialogProperties = DialogProperties()
) {
  InitiumAlert(
    title = title?.let { @Composable { InitiumTextAlertTitle(title = title) } },
    text = text?.let { @Composable { InitiumTextAlertText(text = text) } },
    onDismissRequest = onDismissRequest,
    shape = shape,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    properties = properties,
    buttons = buttons,
    modifier = modifier
  )
}

@Composable
fun InitiumTextAlertText(text: String, modifier: Modifier = Modifier) {
  // The body uses subtitle1 and fills the width, so it starts at the same edge as the title.
  Text(
    text = text,
    style = InitiumTheme.typography.subtitle1,
    modifier = modifier.fillMaxWidth(),
  )
}

@Composable
fun InitiumTextAlertTitle(title: String, modifier: Modifier = Modifier) {
  // The title uses the larger h4 style over the full dialog width.
  Text(
    text = title,
    style = InitiumTheme.typography.h4,
    modifier = modifier.fillMaxWidth(),
  )
}

@Preview
@Composable
private fun InitiumAlertPreview() {
  InitiumTheme {
    // The fixed 300dp box gives the preview a bounded area to render in.
    Box(modifier = Modifier.size(300.dp)) {
      InitiumTextAlert(
        title = "Title",
        text = "Text",
        buttons = {
          InitiumAlertButtonsRow {
            TextButton(onClick = {}) { Text(text = "Cancel") }
            TextButton(onClick = {}) { Text(text = "Confirm") }
          }
        },
      )
    }
  }
}
