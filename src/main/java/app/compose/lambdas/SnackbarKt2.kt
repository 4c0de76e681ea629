/*
 * Adapts a permission dialog model to the Material snackbar. SnackbarWithTheme reads the model's
 * description and title, pads the snackbar by 12 dp and takes the theme's shape and colours as
 * defaults. Snackbar then forwards both slot lambdas to the Material component with the action
 * kept on the same line.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import my.beeline.hub.designsystem.foundation.LocalInitiumShapes
import app.popup.PermissionDialogModel
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

@Composable
fun Snackbar(
    modifier: Modifier,
    message: @Composable (() -> Unit)?,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    action: @Composable () -> Unit
) {

    // The slots cross here. The message argument fills the Material action slot and the action
    // argument fills the content slot. That is why SnackbarWithTheme passes its button as message
    // and its title as action.
    androidx.compose.material.Snackbar(
        modifier = modifier,
        action = message,
        actionOnNewLine = false,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        content = action,
    )
}

@Composable
fun SnackbarWithTheme(
    snackbarData: PermissionDialogModel,
    modifier: Modifier = Modifier,
    shape: Shape = LocalInitiumShapes.current.extraSmall,
    backgroundColor: Color = LocalAppColors.current.surface.on.defaultColor.lvl1,
    contentColor: Color = LocalAppColors.current.label.primary,
    elevation: Dp = 6.dp,
) {
    // A null description leaves the snackbar without a button.
    val description = snackbarData.getDescription()

    Snackbar(
        modifier = modifier.padding(12.dp),
        message = if (description != null) {
            { ActiveActivity(description, snackbarData) }
        } else {
            // With a null action the Material snackbar lays out no action area, so only the title
            // is shown.
            null
        },
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        action = { Text(snackbarData) }
    )
}

/**
 * The action slot: the model's description as a text button that confirms the model.
 */
@Composable
private fun ActiveActivity(description: String, snackbarData: PermissionDialogModel) {
    InitiumStandardTextButton(
        text = description,
        onClick = { snackbarData.confirm() },
    )
}

/**
 * The message slot: the model's title.
 */
@Composable
private fun Text(snackbarData: PermissionDialogModel) {
    androidx.compose.material.Text(text = snackbarData.getTitle())
}
