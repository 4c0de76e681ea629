/*
 * Draws a dashed outline in any Compose Shape over a composable's own content. The Color overload
 * wraps the color in a SolidColor and passes it to the Brush overload. That overload builds a
 * cached draw lambda inside composed and hands it to drawWithCache. The lambda sorts the outline
 * into one of three cases: nothing to draw, a plain rectangle, or a rounded or generic shape. Each
 * case fills the same set of stroke, path and offset values, and the final onDrawWithContent block
 * reads them to pick its drawing call.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
    on: Dp,
    off: Dp,
): Modifier = dashedBorder(width, SolidColor(color), shape, on, off)

/**
 * Inspector properties are built only when debug inspector info is enabled; otherwise
 * NoInspectorInfo is passed and no DashedBorderInspector is created.
 */
fun Modifier.dashedBorder(
    width: Dp,
    brush: Brush,
    shape: Shape,
    on: Dp,
    off: Dp,
) = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) DashedBorderInspector(width, brush, shape) else NoInspectorInfo,
    factory = {
        val convert = remember(shape, width, on, off, brush) {
            // Runs in the drawWithCache scope, so the outline and stroke work is redone only when
            // the size or a read state changes, not on every frame. The enclosing remember keys on
            // all five captured inputs, so a new lambda, and with it a fresh cache, appears only
            // when one of them changes.
            val center: CacheDrawScope.() -> DrawResult = {
                val outline = shape.createOutline(size, layoutDirection, this)
                val drawWidth = when (width) {
                    // A width of exactly 0.dp becomes a 1-pixel hairline instead of no border; any
                    // other width is converted to pixels, so 2.dp at density 3 gives 6f.
                    0.dp -> 1f
                    else -> width.value * density
                }
                val borderSize =
                    if (
                        drawWidth > 0 &&
                        size.minDimension > 0
                    ) {
                        size
                    } else {
                        null
                    }
                val pathStroke: Stroke?
                val innerOutline: Outline?
                val path: Path?
                val shadowPaint: Path?
                val amount: Float
                when {
                    // Reached for a negative width or a layout with zero width or height. Every
                    // value stays null, so the draw block draws only the content.
                    borderSize == null -> {
                        amount = 0f
                        pathStroke = null
                        innerOutline = null
                        path = null
                        shadowPaint = null
                    }

                    // Rectangles are stroked at the exact border width. Dash lengths are converted
                    // to pixels, so on = 4.dp and off = 2.dp at density 2 give intervals of 8f and
                    // 4f. Leaving path and innerOutline null sends drawing to the drawRect
                    // fallback.
                    outline is Outline.Rectangle -> {
                        amount = 0f
                        pathStroke = Stroke(
                            width = drawWidth,
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(
                                    on.value * density,
                                    off.value * density,
                                ),
                            ))
                        path = null
                        innerOutline = null
                        shadowPaint = null
                    }

                    else -> {
                        // For other shapes the stroke is 20% wider than the border. It is centered
                        // on an inset copy of the shape, and the outer outline later clips it.
                        pathStroke = Stroke(
                            width = drawWidth * 1.2f,
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(
                                    on.value * density,
                                    off.value * density,
                                ),
                            )
                        )
                        // amount is how far the inner outline sits inside the outer one. With
                        // drawWidth 6f the stroke is 7.2f and amount is 2.4f. The stroke's inner
                        // edge then lands at 2.4 + 3.6 = 6f, the full border width, and its outer
                        // edge reaches 1.2f past the bounds, which the clip removes.
                        amount = drawWidth - pathStroke.width / 2
                        // The inset shape is 2 × amount smaller in each dimension and is later
                        // shifted by amount, so it stays centered in the original bounds.
                        innerOutline = shape.createOutline(
                            size = Size(
                                width = size.width - amount * 2,
                                height = size.height - amount * 2,
                            ),
                            layoutDirection = layoutDirection,
                            density = this,
                        )
                        // The outer outline as a Path is the clip region for the rounded and
                        // generic cases.
                        path = when (outline) {
                            is Outline.Generic -> outline.path
                            is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                            else -> null
                        }
                        // Corners with differing radii and generic shapes need an explicit path
                        // that is already shifted by amount. A rounded rectangle with equal
                        // corners stays null here because it is drawn with drawRoundRect instead.
                        shadowPaint = when {
                            innerOutline is Outline.Rounded && !innerOutline.roundRect.isSimple -> {
                                Path().apply {
                                    addRoundRect(innerOutline.roundRect)
                                    translate(
                                        offset = Offset(
                                            x = amount,
                                            y = amount,
                                        ))
                                }
                            }

                            innerOutline is Outline.Generic -> {
                                Path().apply {
                                    addPath(
                                        path = innerOutline.path,
                                        offset = Offset(amount, amount),
                                    )
                                }
                            }

                            else -> {
                                null
                            }
                        }
                    }
                }

                onDrawWithContent {
                    // Content is drawn first so the border lies on top of it.
                    drawContent()
                    pathStroke?.let { stroke ->
                        if (innerOutline != null && path != null) {
                            // isSimple means all four corners share one radius, which lets
                            // drawRoundRect take only the top-left corner radius.
                            val roundedOutline = innerOutline is Outline.Rounded && innerOutline.roundRect.isSimple
                            // The clip is applied before the translate, so it stays in outer
                            // coordinates while only the simple rounded rectangle is moved by
                            // amount.
                            withTransform({
                                clipPath(path)
                                if (roundedOutline) {
                                    translate(amount, amount)
                                }
                            }) {
                                if (roundedOutline) {
                                    val rect = innerOutline.roundRect
                                    drawRoundRect(
                                        brush = brush,
                                        topLeft = Offset(rect.left, rect.top),
                                        size = Size(rect.width, rect.height),
                                        cornerRadius = rect.topLeftCornerRadius,
                                        style = stroke,
                                    )

                                } else {
                                    if (shadowPaint != null) {
                                        drawPath(
                                            path = shadowPaint,
                                            brush = brush,
                                            style = stroke,
                                        )
                                    }
                                }
                            }
                        } else {
                            // Rectangle case: insetting by half the stroke width keeps the whole
                            // stroke inside the bounds. A 6f stroke on a 100×50 box draws a 94×44
                            // rectangle at (3, 3).
                            val strokeWidth = stroke.width / 2
                            drawRect(
                                brush = brush,
                                topLeft = Offset(strokeWidth, strokeWidth),
                                size = Size(size.width - stroke.width, size.height - stroke.width),
                                style = stroke,
                            )
                        }
                    }
                }
            }
            center
        }

        this.then(Modifier.drawWithCache(convert))
    },
)
