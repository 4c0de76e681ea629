/*
 * Draws a full-width bottom app bar that holds one large primary button; the caller passes the
 * button title and click handler to the public composable. The public composable sets the bar's
 * size, background and padding, and a private overload with the same name draws the button inside
 * it.
 */
package my.beeline.hub.ui.weldetec.solsarix.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun SolsaRixBottomBar(
    buttonTitle: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bar is 92dp tall and has 16dp padding at top and bottom, which leaves 92 − 32 = 60dp of
    // height for the button.
    BottomAppBar(
        modifier = modifier
            .fillMaxWidth()
            .height(92.dp),
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        elevation = 4.dp,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 16.dp
        )
    ) {
        // This two-argument call resolves to the private overload rather than to itself, because
        // Kotlin prefers the candidate that needs no default argument.
        SolsaRixBottomBar(buttonTitle, onButtonClick)
    }
}

@Composable
private fun SolsaRixBottomBar(
    buttonTitle: String,
    onButtonClick: () -> Unit,
) {
    InitiumStandardButton(
        modifier = Modifier.fillMaxWidth(),
        text = buttonTitle,
        size = InitiumButtonDefaults.Size.Large,
        colors = InitiumButtonDefaults.Colors.primary(),
        onClick = onButtonClick
    )
}
