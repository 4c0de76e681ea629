/*
 * Renders a toolbar as a vertical column: a top app bar holding a text label in its actionLeft
 * slot, a close icon button in actionRight and an information button in actionRightSpare, then a
 * divider beneath. The caller's modifier applies only to the outer column, and both callbacks go
 * straight to the buttons with no extra handling.
 */
package gigabyte.selector

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.text.InitiumText
import app.designsystem.tokens.Tokens
import my.beeline.hub.R
import ui.divider.InitiumDivider

@Composable
fun SyriLixToolbar(
    onNavigateBack: () -> Unit,
    onInfoClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        InitiumTopAppBar(
            actionLeft = {
                InitiumText(
                    text = text,
                    style = Tokens.typography.xsB,
                    color = Tokens.color.contentDarkActive
                )
            },
            actionRight = {
                IconButton(onClick = onNavigateBack) {
                    // The close icon is wired to onNavigateBack, so closing the screen and
                    // navigating back go through the same callback.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_24dp),
                        contentDescription = "Close",
                        modifier = Modifier.size(size = Tokens.sizing.s300),
                        tint = Tokens.color.iconBadge
                    )
                }
            },
            actionRightSpare = {
                InitiumIconButton(
                    iconId = R.drawable.ic_information_24dp,
                    onClick = onInfoClick,
                    modifier = Modifier,
                    backgroundTint = Tokens.color.backgroundDarkActive,
                    iconSize = Tokens.sizing.s300,
                    iconTint = Tokens.color.iconBadge
                )
            }
        )
        // Placed after the bar inside the Column, so it draws as a line below it.
        InitiumDivider()
    }
}
