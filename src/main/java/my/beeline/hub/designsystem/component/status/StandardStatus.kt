/*
 * Renders a status chip whose content is an optional icon followed by optional text, both drawn in
 * one shared colour. That colour comes from the status type unless themeTextColor selects the
 * theme's primary text colour. The chosen Size supplies the icon size, the spacing and the text
 * style, and the container is delegated to InitiumStatus with the status and size.
 */
package my.beeline.hub.designsystem.component.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.status.InitiumStatusDefaults.Size
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Used only by the preview, which shows one chip for each size.
 */
private val sizes = listOf(Size.Small, Size.Medium, Size.Large)

@Composable
fun InitiumStandardStatus(
    status: InitiumStatusType,
    modifier: Modifier = Modifier,
    text: String? = null,
    themeTextColor: Boolean = false,
    withBorder: Boolean = true,
    vector: ImageVector? = null,
    size: Size = Size.Small
) {
    // Computed once so the icon tint and the text colour always match.
    val textColor = if (themeTextColor) InitiumTheme.colors.textColors.primary else status.textColor()

    InitiumStatus(
        status = status,
        modifier = modifier,
        size = size
    ) {
        vector?.let {
            Icon(
                modifier = Modifier.size(size.iconSize()),
                imageVector = vector,
                tint = textColor,
                contentDescription = null,
            )
        }
        // The spacer appears only when both icon and text are present, so a lone icon or lone text
        // gets no gap; with neither, the chip has no content.
        if (vector != null && text != null) {
            Spacer(Modifier.size(size.iconSpacing()))
        }
        text?.let {
            Text(
                text = text,
                color = textColor,
                style = size.textStyle()
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun InitiumStatusPreview() = InitiumTheme {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each chip's label is the string form of its Size value.
        sizes.forEach { size ->
            InitiumStandardStatus(
                status = InitiumStatusType.Processing,
                text = "$size",
                size = size
            )
        }
    }
}
