/*
 * Renders one collapsible card with a title row and an arrow icon, and shows the item's HTML
 * content in an embedded WebView when opened. A local expanded flag, flipped by tapping the card,
 * drives both the arrow's animated rotation and whether the WebView is in the layout. The card
 * animates its size change as the content appears or disappears.
 */
package app.wellatec.ui

import android.webkit.WebView
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto
import app.designsystem.icons.ArrowForwardIcon
import app.designsystem.text.Text
import app.theme.AppTheme
import app.ui.cards.ClickableCard
import designsystem.icon.Icon

@Composable
fun AccordeonComponent(
    accordeon: AccordeonsSectionDto.AccordeonDto,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so each card starts collapsed and the flag resets whenever this item
    // leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Collapsed is 90 degrees and expanded is 270, so each tap animates the icon through a half
    // turn using the default animation spec.
    val rotation: Float by animateFloatAsState(targetValue = if (expanded) 270f else 90f)

    // animateContentSize with a 300 ms tween smooths the height jump when the WebView is added or
    // removed below the title row.
    ClickableCard(
        onClick = { expanded = !expanded },
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(300, easing = FastOutSlowInEasing)),
        shape = RoundedCornerShape(12.dp),
        elevation = 0f,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the icon leaves, so the arrow stays at
                // the row's end. A null title shows as empty text.
                Text(
                    text = accordeon.title ?: "",
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body1.copy(color = AppTheme.colors.label.primary)
                )
                Icon(
                    modifier = Modifier.rotate(rotation),
                    painter = ArrowForwardIcon.getArrowForward(currentComposer),
                    contentDescription = "Drop-down arrow",
                )
            }

            // The WebView exists only while expanded. Collapsing removes it from composition, so
            // every reopen builds a new WebView and loads the content again.
            if (expanded) {
                // update runs after factory and loads the content as UTF-8 HTML with a null base
                // URL. Null content loads an empty page.
                AndroidView(
                    factory = { WebView(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    update = { webView ->
                        webView.loadDataWithBaseURL(null, accordeon.content ?: "", "text/html", "UTF-8", null)
                    }
                )
            }
        }
    }
}
