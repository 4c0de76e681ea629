/*
 * Draws the inside of an FAQ card: a header row with the entry's name and an arrow icon turned by
 * the caller's animated angle. Below it, an AndroidView shows the entry only while the caller's
 * expanded flag is true. BlockFAQ owns both states, and this class only reads them.
 */
package app.seb.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.designsystem.icons.ArrowForwardIcon
import app.designsystem.text.Text
import app.callbacks5.MultiEventCallback
import app.theme.AppTheme
import my.beeline.hub.coredata.models.Accordeon
import designsystem.icon.Icon

/**
 * Holding the State objects rather than their values means that reads inside invoke subscribe this
 * composition to later changes.
 */
internal class FaqAccordeonContent(
    private val accordeon: Accordeon,
    private val arrowRotation: State<Float>,
    private val expanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null name shows as an empty header rather than failing. The weight gives the
                // text all the width left after the spacer and icon, so the arrow stays in place.
                Text(
                    text = accordeon.name ?: "",
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.label.primary),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    painter = ArrowForwardIcon.getArrowForward(),
                    contentDescription = "Drop-down arrow",
                    modifier = Modifier.rotate(arrowRotation.value),
                )
            }

            // Collapsing removes the AndroidView from composition, so its factory builds a fresh
            // view on the next expand.
            if (expanded.value) {
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    factory = FaqAccordeonFactory(0),
                    update = MultiEventCallback(1, accordeon),
                )
            }
        }
    }
}
