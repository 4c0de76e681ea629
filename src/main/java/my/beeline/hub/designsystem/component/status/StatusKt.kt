/*
 * Draws a status badge as a centered row whose fill, corner radius and inner padding come from an
 * InitiumStatusType and a Size, and a preview renders the status types at each size. The caller
 * supplies the row content, usually a Text, and the badge only decides the colors and geometry
 * around it.
 */
package my.beeline.hub.designsystem.component.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.status.InitiumStatusDefaults.Size
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun InitiumStatus(
    status: InitiumStatusType,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    wrapContent: Boolean = true,
    size: Size = Size.Small,
    content: @Composable RowScope.() -> Unit
) {
    // A selected status is filled with its text color instead of its background color
    val backgroundColor = if (selected) status.textColor() else status.backgroundColor()

    // When wrapContent is true the badge hugs its content, and when it is false the badge
    // stretches across the available width.
    val sizedModifier = if (wrapContent) {
        Modifier.wrapContentWidth().wrapContentHeight()
    } else {
        Modifier.fillMaxWidth()
    }

    // The caller's modifier comes first, then sizing, then background, then padding, so the
    // padding sits inside the colored rounded shape and the content is inset from its edges.
    Row(
            modifier = modifier
                    .then(sizedModifier)
                    .background(
                            color = backgroundColor,
                            shape = RoundedCornerShape(size.borderRadius())
                    )
                    .padding(size.contentPadding()),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
    )
}

@Preview
@Composable
private fun InitiumStatusPreview() {
    InitiumTheme {
        // Goes through sizes in the order Small, Medium, Large and emits the same four statuses
        // for each, so the preview shows twelve badges in all.
        sizes.map { size ->
            val modifier = Modifier.wrapContentSize().padding(8.dp)
            InitiumStatus(modifier = modifier, status = InitiumStatusType.Processing, size = size) { Text("Active") }
            InitiumStatus(modifier = modifier, status = InitiumStatusType.Positive, size = size) { Text("Success") }
            InitiumStatus(modifier = modifier, status = InitiumStatusType.Negative, size = size) { Text("Error") }
            InitiumStatus(modifier = modifier, status = InitiumStatusType.Pending, size = size) { Text("Warning") }
        }
    }
}

private val sizes = listOf(Size.Small, Size.Medium, Size.Large)
