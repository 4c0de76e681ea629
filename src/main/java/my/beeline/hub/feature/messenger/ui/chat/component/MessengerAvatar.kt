/*
 * Draws a 40 dp circular avatar that shows initials on a coloured background derived from a full
 * name. The name is split into a first and second word and handed to InitialsMaker, which supplies
 * both the initials text and the background colour. The outer box only centres the circle inside
 * whatever space the caller gives.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.domain.InitialsMaker

@Composable
fun MessengerAvatar(
    fullName: String,
    modifier: Modifier = Modifier,
    style: TextStyle = InitiumTheme.typography.subtitle1
) {
    Box(
        modifier = modifier
            .defaultMinSize()
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // A name without a space gets an empty surname, and words after the second are ignored.
        // A double space yields an empty surname.
        val nameParts = fullName.split(" ")
        // split always returns at least one element, so index 0 does not throw; an empty fullName
        // gives an empty first name.
        val firname = nameParts[0]
        val surname = nameParts.getOrElse(1) { "" }
        // InitialsMaker is rebuilt on every recomposition, while its background result is cached
        // below.
        val initials = InitialsMaker(firname, surname)
        // remember is keyed on fullName, so the background follows the current name.
        val initialsBackground = remember(fullName) { initials.getInitialsBackground() }
        // clip comes before background, so the fill is painted only inside the circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
                .background(color = initialsBackground),
            contentAlignment = Alignment.Center
        ) {
            // The explicit fontSize overrides the size in the passed style, while the style's
            // other attributes still apply.
            Text(
                text = initials.getInitials(),
                color = Color.White,
                fontSize = 16.sp,
                style = style
            )
        }
    }
}

@Preview
@Composable
private fun MessengerAvatarPreview() {
    InitiumTheme {
        // Two words give both a first name and a surname.
        MessengerAvatar(fullName = "Test User")
    }
}
