/*
 * Renders the body of an exit-confirmation sheet as a column with rounded top corners: optional
 * caller content, a centred title, and two full-width buttons. It keeps no state of its own; all
 * text and both click actions come from the caller.
 */
package my.beeline.hub.core.biometry.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import spacer.SpacerComponent
import theme.AppTheme

/**
 * In the chain, clip comes before background so the rectangular fill is cut to the 16 dp top
 * corners, and padding follows background so the 16 dp inset stays inside the coloured area.
 */
@Composable
fun ConfirmExitScreen(
    onBackClick: () -> Unit,
    onStayClick: () -> Unit,
    title: String,
    confirmText: String,
    cancelText: String,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
) {
    // The caller's modifier is applied first, followed by the column's own modifier chain.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(
                AppTheme.colors.background.elevatedColor,
                shape = RectangleShape,
            )
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When content is null nothing is drawn here, but the 18 dp spacer below is still added
        // above the title.
        content?.invoke()
        SpacerComponent(Modifier.height(18.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        SpacerComponent(Modifier.height(32.dp))
        // The confirmText button calls onBackClick, while the text-styled cancelText button below
        // calls onStayClick.
        InitiumStandardButton(
            text = confirmText,
            onClick = { onBackClick() },
            modifier = Modifier.fillMaxWidth()
        )
        SpacerComponent(Modifier.height(8.dp))
        InitiumStandardButton(
            text = cancelText,
            onClick = { onStayClick() },
            modifier = Modifier.fillMaxWidth(),
            colors = InitiumButtonDefaults.Colors.textButton()
        )
    }
}
