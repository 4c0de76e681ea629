/*
 * Draws a full-screen failure message: a fail icon, a title, an optional subtitle and one
 * full-width action button at the bottom. A null title or button text falls back to a localized
 * default from lm, and the button's only effect is to call onActionButtonClick.
 */
package my.beeline.android.syritro.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroErrorScreen(
    lm: LocalizationManager,
    title: String? = null,
    subtitle: String? = null,
    onActionButtonClick: () -> Unit,
    actionButtonText: String? = null
) {
    // SpaceBetween splits the screen into the message block at the top and the button pinned to
    // the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 130dp top padding plus the icon's own 32dp puts the icon 162dp below the outer 16dp
        // padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 130.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_fail),
                contentDescription = "Unblocked",
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                alignment = Alignment.Center,
            )
            Text(
                text = title ?: lm.getString("syritro.fail.title"),
                modifier = Modifier.padding(top = 24.dp),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.h4,
                textAlign = TextAlign.Center
            )
            // When subtitle is null no Text is added and no 16dp gap is left; an empty string
            // still adds the gap.
            subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 16.dp),
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.subtitle1,
                    textAlign = TextAlign.Center
                )
            }
        }

        // fillMaxWidth stretches the button across the width left inside the outer 16dp padding.
        InitiumStandardButton(
            text = actionButtonText ?: lm.getString("syritro.fail.button.close"),
            onClick = onActionButtonClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
