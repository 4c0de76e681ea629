/*
 * Shows an expandable card whose title row has an arrow and whose description appears only while
 * expanded. The expanded flag lives here and is flipped by each card click, and the arrow angle is
 * animated from it. Both states are passed to AccordeonContent, which only reads them.
 */
package accordion

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.cards.ClickableCard

@Composable
fun AccordeonComponent(
    text: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions, starting collapsed, but it is lost when the
    // composable leaves the tree or the configuration changes.
    val expandedState = remember { mutableStateOf(false) }
    // Collapsed targets 90 degrees and expanded targets 270, so each toggle animates the arrow
    // through a half turn.
    val arrowRotation = animateFloatAsState(
        targetValue = if (expandedState.value) 270f else 90f,
        label = ""
    )
    // animateContentSize eases the card's height over 300 ms when the description is added or
    // removed.
    ClickableCard(
        onClick = {
            expandedState.value = !expandedState.value
        },
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(tween(300, easing = LinearOutSlowInEasing)),
        shape = RoundedCornerShape(12.dp),
        containerColor = Color.Transparent,
        elevation = 0f,
        content = {
            AccordeonContent(
                description = description,
                title = text,
                arrowRotation = arrowRotation,
                expanded = expandedState
            )
        }
    )
}
