/*
 * Renders a collapsible card: the header always shows the accordeon name and a chevron, and
 * tapping anywhere on the card flips a local expanded flag. While expanded, the chevron is turned
 * 180 degrees and a plain Android view is added below the header, whose click listener passes the
 * name to onClick. The card's size change animates over 300 ms. Opening or closing the card never
 * calls onClick; only a tap on the embedded view does.
 */
package velveria.detail.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.view.View
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon
import designsystem.icon.Icon
import app.designsystem.text.Text
import app.ui.cards.ClickableCard
import theme.AppTheme
import my.beeline.hub.coredata.models.Accordeon
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun AccordeonComponent(
    onClick: (String) -> Unit,
    accordeon: Accordeon,
    modifier: Modifier = Modifier
) {
    // Starts collapsed; remember keeps the flag across recompositions but not when the card leaves
    // composition, so it reopens collapsed.
    var expanded: Boolean by remember { mutableStateOf(false) }

    // Animated from the flag rather than set directly, so opening turns the chevron smoothly from
    // 0 to 180 degrees and closing turns it back to 0.
    val arrowRotation: Float by animateFloatAsState(if (expanded) 180f else 0f)

    // The card's onClick only toggles the flag; animateContentSize animates the height change when
    // the body below is added or removed.
    ClickableCard(
        onClick = { expanded = !expanded },
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(tween(300, easing = e0.D_2.b)),
        shape = RoundedCornerShape(0.dp),
        color = InitiumTheme.colors.surface.onLevel.lvl1.color,
        elevation = 0.dp
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)

        ) {
            // Header always shows
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null name shows as empty text; weight(1f) gives the text all width left after
                // the spacer and icon, which keeps the chevron at the right edge.
                Text(
                    text = accordeon.name.orEmpty(),
                    style = AppTheme.typography.title.copy(color = AppTheme.colors.label.primary),
                    modifier = Modifier.weight(1f)

                )
                Spacer(Modifier.width(16.dp))
                Icon(
                    painter = ChevronDefaultDownOutlinedIcon(),
                    contentDescription = "Drop-down arrow",
                    modifier = Modifier.rotate(arrowRotation)
                )
            }

            // The view is composed only while expanded, so collapsing removes it together with its
            // click listener.
            if (expanded) {
                // The update block sets a click listener that calls onClick with the name, or an
                // empty string when the name is null. It runs when the view is first created and
                // again on recomposition, so the listener always uses the current name.
                AndroidView(
                    factory = { context ->
                        View(context)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    update = { view ->
                        view.setOnClickListener { onClick(accordeon.name.orEmpty()) }
                    }
                )
            }
        }
    }
}
