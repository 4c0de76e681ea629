package chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon
import app.designsystem.icons.PersonOutlinedIcon
import app.designsystem.text.Text
import my.beeline.hub.feature.messenger.domain.InitialsMaker
import java.util.regex.Pattern
import theme.AppTheme

/**
 * avatarBackground fills phone-number avatars, and avatarTextColor tints their person icon.
 */
val avatarBackground = Color(0xFFD7D8E0)
val avatarTextColor = Color(0xFF575A6F)

@Composable
fun MessengerAvatar(
    fullName: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = InitiumTheme.typography.subtitle1,
    size: Dp = 48.dp
) {
    // Names that are phone numbers get a neutral background and a person icon instead of initials
    val pattern = Pattern.compile("^\\+7 \\(\\d{3}\\) \\d{3} \\d{2} \\d{2}$")
    // Splits the name on single spaces. InitialsMaker derives both the background color and the
    // initials from these parts.
    val list = fullName.split(" ")
    // split always returns at least one element, so list[0] is safe, and getOrElse gives "" for
    // one-word names. For example, "Anna" becomes ("Anna", ""), and "Ivan Petrov Jr" drops "Jr".
    // The name is not trimmed first, so " Anna" yields ("", "Anna").
    val avatar = InitialsMaker(list[0], list.getOrElse(1) { "" })
    
    // Only this test uses the trimmed name. For "+7 (701) 123 45 67" it matches, and the
    // InitialsMaker built above then goes unused for this avatar.
    val initial = if (pattern.matcher(fullName.trim()).matches()) {
        avatarBackground
    } else {
        avatar.getInitialsBackground()
    }

    Box(
        modifier = modifier
            .defaultMinSize()
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // clip comes before background, so the fill is cut to a circle of the requested size
        // rather than drawn as a square.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(size)
                .background(initial, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            if (pattern.matcher(fullName.trim()).matches()) {
                Icon(
                    contentDescription = "Back",
                    painter = PersonOutlinedIcon.getPersonOutlined(currentComposer),
                    tint = avatarTextColor
                )
            } else {
                Text(
                    text = avatar.getInitials(),
                    color = AppTheme.colors.label.on.color,
                    fontSize = 16.sp,
                    style = textStyle
                )
            }
        }
    }
}
