@file:JvmName("IconKt")

package designsystem.icon

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * The design system's icon: draws the image vector when given, otherwise the painter, and nothing
 * when both are null. Named "Icon" on the JVM so that the compiled callers (IconKt.Icon) reach it.
 */
@JvmName("Icon")
@Composable
fun Icon(
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageVector: ImageVector? = null,
    painter: Painter? = null,
    tint: Color = LocalContentColor.current,
) {
    val vectorPainter = imageVector?.let { rememberVectorPainter(it) }
    val shown = vectorPainter ?: painter
    if (shown != null) {
        Icon(shown, contentDescription, modifier, tint)
    }
}

/**
 * The same icon in the form most compiled callers use: the painter third, the image vector fourth
 * (`IconKt.Icon(description, modifier, painter, null, tint, …)`).
 */
@JvmName("Icon")
@Composable
fun IconPainterFirst(
    contentDescription: String?,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    imageVector: ImageVector? = null,
    tint: Color = LocalContentColor.current,
) {
    Icon(contentDescription, modifier, imageVector, painter, tint)
}
