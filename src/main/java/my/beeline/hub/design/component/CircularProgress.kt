/*
 * Shows an indeterminate circular spinner in the theme's primary accent color. It sits centered
 * both ways inside a Column that takes the caller's modifier, so it is centered only within
 * whatever space that modifier gives.
 */
package my.beeline.hub.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun CircularProgress(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = InitiumTheme.colors.primaryAccentColor)
    }
}
