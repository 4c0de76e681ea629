/*
 * Draws a full-width card row holding a round avatar, an optional line of caption text and a call
 * button. The button's label comes from MiddleNameLambda, wrapped by rememberComposableLambda, and
 * tapping the button invokes onCallClick.
 */
package syritro.orders.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import app.designsystem.text.Text
import theme.AppTheme
import localization.Translator

@Composable
fun SyriTroOrderSpecialistOnTheWay(lm: Translator, imgUrl: String?, onCallClick: () -> Unit) {
    // Padding is applied before background, so the 16 dp top gap lies outside the coloured rounded
    // area instead of inside it.
    val cardModifier = Modifier.fillMaxWidth(1f).then(Modifier.padding(top = 16.dp)).then(Modifier.background(color = AppTheme.colors.surface.on.defaultColor.lvl1, shape = AppTheme.shapes.medium))
    Row(
        modifier = cardModifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // Round avatar with a fixed drawable
        Box(
            modifier = Modifier.padding(start = 16.dp).size(40.dp)
                .background(color = AppTheme.colors.background.defaultColor, shape = CircleShape)
                .clip(CircleShape)
        ) {
            // The image is clipped to a circle again inside the already clipped 40 dp box, so it
            // stays round.
            Image(
                painter = painterResource(2131231483),
                contentDescription = "Photo",
                modifier = Modifier.size(40.dp).clip(CircleShape)
            )
        }
        // A non-null imgUrl is displayed as caption text. weight(1f, true) makes it fill the free
        // width and pushes the button to the end. When imgUrl is null, the button sits 16 dp after
        // the avatar.
        if (imgUrl != null) {
            Text(modifier = Modifier.weight(1f, true),
                text = imgUrl,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.label.primary
            )
        }
        // A new MiddleNameLambda is created on each recomposition. rememberComposableLambda keeps
        // one stored lambda under the fixed key and updates it with the new instance, and the cast
        // gives it the RowScope receiver type.
        @Suppress("UNCHECKED_CAST")
        InitiumButton(
            onClick = onCallClick,
            modifier = Modifier.padding(16.dp),
            content = rememberComposableLambda(-1132234095, true, MiddleNameLambda(lm)) as @Composable RowScope.() -> Unit
        )
    }
}
