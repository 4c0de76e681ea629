/*
 * Draws a bottom-sheet style exit confirmation: a centered title over two full-width buttons. The
 * first button forwards to onBackClick, and the second, drawn in secondary colors, forwards to
 * onStayClick. The caller supplies all texts and both callbacks, so the composable keeps no state
 * of its own.
 */
package delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import theme.AppTheme

@Composable
internal fun ConfirmExitScreen(
    modifier: Modifier = Modifier,
    title: String,
    confirmText: String,
    cancelText: String,
    onBackClick: () -> Unit,
    onStayClick: () -> Unit,
) {
    // Only the top corners are rounded, which fits a panel attached to the bottom edge.
    val shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    // Clip comes before background so the fill follows the rounded shape, and background comes
    // before padding so the colored area includes the 16dp inset around the content.
    Column(
        modifier = modifier
            .clip(shape)
            .background(AppTheme.colors.background.defaultColor)
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 18dp gap adds to the 16dp padding, so the title sits 34dp below the top edge.
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = title,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        InitiumStandardButton(
            text = confirmText,
            onClick = onBackClick,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Secondary colors set the stay action apart from the confirm action above it.
        InitiumStandardButton(
            text = cancelText,
            onClick = onStayClick,
            modifier = Modifier.fillMaxWidth(),
            colors = InitiumButtonDefaults.Colors.secondary()
        )
    }
}
