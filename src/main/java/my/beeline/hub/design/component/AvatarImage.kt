/*
 * Draws a round avatar with the initials centered over a pale color from a fixed palette. The
 * color is held in remembered state that starts at the first palette entry. After each composition
 * a SideEffect replaces it with the entry picked from the initials' hash, and the circle behind
 * the text reads that state when it draws.
 */
package my.beeline.hub.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.darkGreyAdditional

@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    initials: String
) {
    // This is state so that the draw lambda picks up the color the SideEffect writes. The first
    // frame shows the first color.
    val avatarColor = remember { mutableStateOf(avatarColors.first()) }
    // Picks a background color from the initials; negative hashes fall back to the first color
    SideEffect {
        // For example, a hash of 20 gives 20 % 9 = 2, the third color; a hash of -7 gives -7, so
        // getOrNull returns null.
        avatarColor.value = avatarColors.getOrNull(initials.hashCode() % avatarColors.size) ?: avatarColors.first()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            initials.ifEmpty { "  " },
            modifier = Modifier
                .drawBehind {
                    // drawBehind comes before padding, so the circle fills the padded box; its
                    // radius is half the smaller side.
                    drawCircle(
                        avatarColor.value
                    )
                }
                .padding(28.dp),
            color = darkGreyAdditional,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.h1
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAvatarImage() {
    InitiumTheme {

    }
}

/**
 * Colors are picked by their position, so reordering or resizing this list changes the color each
 * set of initials gets.
 */
private val avatarColors = listOf(
    Color(0xFFFFEFED),
    Color(0xFFE8F7E3),
    Color(0xFFFFF1B4),
    Color(0xFFE7EEFB),
    Color(0xFFEEE2FB),
    Color(0xFFFFE6D3),
    Color(0xFFFFDFED),
    Color(0xFFDFFFF9),
    Color(0xFFF3F3F4)
)
