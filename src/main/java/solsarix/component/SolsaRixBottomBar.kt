/*
 * Renders a bottom app bar of fixed 92dp height that holds one large, full-width primary button
 * running the caller's click handler.
 */
package solsarix.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.bottombar.BottomAppBar
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import theme.AppTheme

@Composable
fun SolsaRixBottomBar(
    buttonTitle: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so fillMaxWidth and the 92dp height are applied after it.
    // With 16dp content padding on each side, this leaves 60dp of height for the button.
    BottomAppBar(
        modifier = modifier
            .fillMaxWidth()
            .height(92.dp),
        containerColor = AppTheme.colors.surface.on.defaultColor.lvl1,
        contentPadding = PaddingValues(16.dp),
    ) {
        BottomBarButton(buttonTitle, onButtonClick)
    }
}

@Composable
private fun BottomBarButton(
    buttonTitle: String,
    onButtonClick: () -> Unit,
) {
    // The button fills the width left inside the bar's 16dp padding.
    InitiumStandardButton(
        text = buttonTitle,
        modifier = Modifier
            .fillMaxWidth(),
        onClick = onButtonClick,
        size = InitiumButtonDefaults.Size.Large,
        colors = InitiumButtonDefaults.Colors.primary(),
    )
}
