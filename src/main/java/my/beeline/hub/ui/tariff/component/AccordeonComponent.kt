/*
 * Shows an expandable card for one Accordeon. The header row holds its name and a down arrow, and
 * tapping anywhere on the card flips a local expanded flag. That flag drives the arrow's rotation
 * and whether an embedded Android view appears below the header, and the card animates its height
 * change. AccordeonViewFactory builds the embedded view, and AccordeonViewUpdater, which receives
 * the accordeon and the onClick callback, fills it.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import my.beeline.hub.coredata.models.Accordeon
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.tariff.component.AccordeonViewFactory
import my.beeline.hub.ui.tariff.component.AccordeonViewUpdater

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccordeonComponent(onClick: (String) -> Unit, accordeon: Accordeon, modifier: Modifier = Modifier) {
    // Starts collapsed. Remember keeps the flag across recompositions, and the flag is local to
    // this call, so each card expands on its own.
    var expanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the down arrow points up while expanded and swings
    // back when collapsed.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = ""
    )
    // When the content below the header appears or disappears, animateContentSize eases the card's
    // height over 300 ms with no delay.
    Card(onClick = { expanded = !expanded }, modifier = modifier
        .fillMaxWidth()
        .animateContentSize(animationSpec = tween(300, 0, LinearOutSlowInEasing)),
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        shape = RoundedCornerShape(0.dp),
        elevation = 0.dp) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.Top) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A null name shows as an empty title. weight(1f) gives the title the remaining
                // width, which keeps the arrow at the right edge.
                Text(text = accordeon.name ?: "",
                    style = InitiumTheme.typography.subtitle1Medium.copy(color = InitiumTheme.colors.textColors.primary),
                    modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(16.dp))
                Icon(imageVector = Icons.Rounded.KeyboardArrowDown,
                    contentDescription = "Drop-down arrow",
                    modifier = Modifier.rotate(degrees = rotationState))
            }
            // Collapsing removes the Android view from composition, so the factory builds a fresh
            // view on each expand. The updater runs after creation and on recompositions.
            if (expanded) {
                AndroidView(factory = AccordeonViewFactory.factory,
                    update = AccordeonViewUpdater(accordeon, onClick),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp))
            }
        }
    }
}

@Preview
@Composable
private fun AccordeonPreview() {
    InitiumTheme {
    }
}
