/*
 * Builds Compose modifiers for ListItems placed in a Row or a Column. Each builder applies the
 * weight first, then the background colour from commonModifier, then an alignment read along the
 * container's cross axis.
 */
package my.beeline.selfservice.ui.new.parts

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun commonModifier(
    m: Modifier,
    listItems: ListItems,
): Modifier {
    
    // Only RED, GREEN and BLUE set a background; any other colour, such as NONE, leaves the
    // modifier unchanged.
    return when (listItems.backgroundColor) {
        ItemColor.RED -> m.background(Color.Red)
        ItemColor.GREEN -> m.background(Color.Green)
        ItemColor.BLUE -> m.background(Color.Blue)
        else -> m
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun RowScope.createModifier(listItems: ListItems): Modifier {
    var m: Modifier = Modifier
    // Weight is added only when positive, so the default 0.0 leaves the item at its natural size;
    // Compose's weight also rejects non-positive values.
    if (listItems.weight > 0.0f)
        m = m.weight(listItems.weight)
    m = commonModifier(m = m, listItems = listItems)
    // In a Row, START and END map to top and bottom, and FILL stretches the item to the row's
    // height.
    return when (listItems.alignment) {
        Align.START -> m.align(Alignment.Top)
        Align.END -> m.align(Alignment.Bottom)
        Align.CENTER -> m.align(Alignment.CenterVertically)
        Align.FILL -> m.fillMaxHeight()
        else -> m
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun ColumnScope.createModifier(listItems: ListItems): Modifier {
    var m: Modifier = Modifier
    if (listItems.weight > 0.0f)
        m = m.weight(listItems.weight)
    m = commonModifier(m = m, listItems = listItems)
    return when (listItems.alignment) {
        Align.START -> m.align(Alignment.Start)
        Align.END -> m.align(Alignment.End)
        Align.CENTER -> m.align(Alignment.CenterHorizontally)
        // Padding comes after the background, so the colour also covers the 16dp side margins.
        Align.FILL -> m.fillMaxWidth()
            .padding(horizontal = 16.dp)
        else -> m
    }
}
