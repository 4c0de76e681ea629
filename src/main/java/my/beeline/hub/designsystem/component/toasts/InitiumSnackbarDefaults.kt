package my.beeline.hub.designsystem.component.toasts

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Spacing and action colours for snackbars built with InitiumSnackbar.
 */
public object InitiumSnackbarDefaults {
    public val verticalPadding: Dp = 10.dp

    /**
     * Changing these values changes every snackbar that reads them.
     */
    public val spacing: Dp = 14.dp

    /**
     * Creates a [ButtonColors] that represents the default action button colors used in an
     * [InitiumSnackbarAction].
     *
     * @param backgroundColor the background color of the button, also used when not enabled. Use
     * [Color.Transparent] to have no color
     * @param contentColor the content color of the button when enabled
     * @param disabledContentColor the content color of the button when not enabled
     */
    @Composable
    fun actionButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = InitiumTheme.colors.textColors.onInverse,
        disabledContentColor: Color = contentColor.copy(ContentAlpha.disabled),
    ): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = backgroundColor,
        disabledContentColor = disabledContentColor,
    )
}
