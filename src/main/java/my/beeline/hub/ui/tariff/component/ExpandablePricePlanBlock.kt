/*
 * Draws a card whose title row can be tapped to open a list of offers, each shown as a fee row
 * with its price, with dividers between rows. The open flag lives in local remembered state. The
 * arrow's rotation and the card's 300 ms size change are both animated from that flag. Reading the
 * snapshot state list makes adding or removing offers recompose the block. When the list is empty
 * the arrow is hidden and taps do nothing.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.tariff.screen.TariffFeeItem

val DividerColor = Color(0xFFE2E1E8)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExpandablePricePlanBlock(
    title: String,
    includedServices: SnapshotStateList<BlsOffer>,
    modifier: Modifier = Modifier
) {
    // Read on each recomposition, so it tracks the current list contents rather than a value
    // captured once.
    val listIsEmpty = includedServices.isEmpty()
    // Held with remember, so it resets to collapsed whenever the block leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Rotates toward 180 when expanded, turning the down arrow to point up, and back toward 0 when
    // collapsed.
    val angle by animateFloatAsState(
        targetValue = if (expanded) 180F else 0F, label = ""
    )

    // Taps are ignored on an empty list, so the card cannot be opened with nothing to show.
    Card(
        onClick = { if (!listIsEmpty) expanded = !expanded },
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(
                animationSpec = tween(300, easing = LinearOutSlowInEasing)
            ),
        elevation = 0.dp,
        shape = InitiumTheme.shapes.medium,
        backgroundColor = InitiumTheme.colors.backgroundColors.primary
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 3.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    title,
                    overflow = TextOverflow.Ellipsis,
                    style = InitiumTheme.typography.body2.copy(color = InitiumTheme.colors.textColors.primary)
                )

                if (!listIsEmpty) {
                    Icon(
                        imageVector = Icons.Rounded.KeyboardArrowDown,
                        contentDescription = "Drop-down arrow",
                        modifier = Modifier.rotate(angle)
                    )
                }
            }

            // Checked again here because the list can empty while expanded stays true; the content
            // then hides until offers return, and it reappears already open.
            if (expanded && !listIsEmpty) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = DividerColor
                )

                includedServices.forEach {
                    with(it) {
                        // Offers without a name or price are skipped along with their divider.
                        if (!name.isNullOrEmpty() && price != null) {
                            TariffFeeItem(
                                title = name ?: "",
                                subtitle = price?.text,
                                oldPrice = price?.oldValue?.text
                            )
                            // Compared by equals with the final element, so for offers A and B a
                            // divider is drawn after A but not after B.
                            if (includedServices.last() != it) {
                                Divider(
                                    modifier = Modifier.fillMaxWidth(),
                                    color = DividerColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Preview() {
    InitiumTheme {
        // The empty list shows the collapsed state: a title with no arrow.
        ExpandablePricePlanBlock(
            title = "Title",
            includedServices = remember { mutableStateListOf() }
        )
    }
}
