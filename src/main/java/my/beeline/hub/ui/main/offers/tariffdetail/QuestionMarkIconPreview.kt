/*
 * Shows the rounded question-mark icon, tinted with the theme's primary text colour, in the IDE
 * preview; its null contentDescription leaves it unlabelled for accessibility.
 */
package my.beeline.hub.ui.main.offers.tariffdetail

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.QuestionMark
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Preview
@Composable
private fun QuestionMarkIconPreview() {
    Icon(
        imageVector = Icons.Rounded.QuestionMark,
        contentDescription = null,
        tint = InitiumTheme.colors.textColors.primary
    )
}
