/*
 * Shows a card row for an order whose specialist is on the way: a round 40dp avatar, the
 * specialist's name and a call button. The avatar is loaded with Coil from photoUrl when one is
 * given, and a bundled default drawable is used otherwise. A null name leaves its slot out, so the
 * button sits right after the avatar. Pressing the button only invokes the caller's onCallClick,
 * and its label comes from the localization manager.
 */
package my.beeline.android.syritro.features.orders.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import my.beeline.android.syritro.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

/**
 * Stateless: the caller owns all data and the click action, and nothing is remembered between
 * recompositions.
 */
@Composable
fun SyriTroOrderSpecialistOnTheWay(
    lm: LocalizationManager,
    photoUrl: String?,
    name: String?,
    onCallClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary,
                shape = InitiumTheme.shapes.medium
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circular primary-colour background shows behind the image while it loads. The 16dp
        // start padding is the only inset from the row's left edge, since the Row itself has none.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp)
                .background(InitiumTheme.colors.backgroundColors.primary, CircleShape)
                .clip(CircleShape)
        ) {
            // An empty or unreachable URL still takes this branch, because the default drawable is
            // used only for null.
            if (photoUrl != null) {
                AsyncImage(
                    model = photoUrl,
                    contentDescription = "Photo",
                    modifier = Modifier.size(40.dp).clip(CircleShape)
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_default_specialist),
                    contentDescription = "Photo",
                    modifier = Modifier.size(40.dp).clip(CircleShape)
                )
            }
        }
        // Only the name has weight(1f), so it takes the leftover width and pushes the button to
        // the end. Without a name nothing is weighted, and the button follows the avatar at 16dp
        // spacing.
        if (name != null) {
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1
            )
        }

        InitiumButton(
            onClick = onCallClick,
            modifier = Modifier.padding(16.dp)
        ) {
            // The width is held between 80dp and 120dp on one line, so longer translations are cut
            // off rather than wrapped. The upper-casing is locale-invariant.
            Text(
                modifier = Modifier.widthIn(80.dp, 120.dp),
                text = lm.getString("syritro.order.ontheway.specialist.button.call").uppercase(),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * The preview uses an empty localization manager, a sample photo address and a sample name, and
 * the call action does nothing.
 */
@Preview
@Composable
private fun SyriTroOrderSpecialistOnTheWayPreview() {
    SyriTroOrderSpecialistOnTheWay(
        EmptyLocalizationManager(),
        "https://i.pinimg.com/originals/7b/0d/0d/7b0d0d8b8b0f2b0f1b2f1f1f1f1f1f1f.jpg",
        "Иван",
        {}
    )
}
