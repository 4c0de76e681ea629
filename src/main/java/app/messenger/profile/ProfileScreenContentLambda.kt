/*
 * Draws the outlined left arrow icon tinted with the theme's label content colour; its content
 * description is null, so it has no accessibility description.
 */
package app.messenger.profile

import androidx.compose.runtime.Composable
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun ProfileScreenContentLambda() {
    Icon(
        contentDescription = null,
        painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(),
        tint = InitiumTheme.colors.content.label.color
    )
}
