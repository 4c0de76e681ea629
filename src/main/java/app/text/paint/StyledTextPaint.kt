/*
 * Extends TextPaint with setters for brushes, colours, shadows, decorations, draw styles and blend
 * mode. Each setter remembers the last value it applied, so repeated calls with the same value
 * skip the paint calls. A colour and a shader brush exclude each other: setColor2 drops the cached
 * shader, brush and size, and a shader brush clears the cached colour, so switching back applies
 * the other again. Native properties go through a NativePaint wrapper that is created on first
 * use.
 */
package app.text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.graphics.brush.FontWeightValues
import colorops.toArgb
import colors.applyAlpha
import draw.DrawStyle
import draw.Fill
import draw.Stroke
import androidx.compose.ui.geometry.Offset
import graphics.Brush
import graphics.Color2
import graphics.GraphicsPaint
import graphics.NativePaint
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import app.util3.ActivityHelper

/**
 * A [TextPaint] that can also be styled with [Brush]es, [Color2] values,
 * shadows, text decorations and draw styles.
 */
class StyledTextPaint(flags: Int) : TextPaint(flags) {

  /**
   * Returns the graphics paint wrapping this paint, creating it on first use.
   */
  fun getNativePaint(): GraphicsPaint = nativePaint ?: NativePaint(this).also { nativePaint = it }

  private var textDecoration: FontWeightValues? = null
  private var shadow: Shadow? = null
  private var drawStyle: DrawStyle? = null
  private var blendMode = 0
  private var color: Color2? = null
  /**
   * Holds the shader built from brush and shaderSize. A new state is created only when the brush
   * or the size changes.
   */
  private var shaderState: State<Shader?>? = null
  private var brush: Brush? = null
  private var shaderSize: Offset? = null
  private var nativePaint: NativePaint? = null

  fun setBlendMode(value: Int) {
    if (value == blendMode) return
    getNativePaint().blendMode = value
    blendMode = value
  }

  /**
   * Applies the specified [Brush] to the text.
   *
   * @param value The brush to be applied to the text. If null, the brush is removed.
   * @param size The size the shader is created for.
   * @param alpha The alpha applied together with the brush.
   */
  fun setBrush(value: Brush?, size: Long, alpha: Float) {
    // A null brush drops the shader and everything cached for it, and leaves the current colour as
    // it is.
    if (value == null) {
      shaderState = null
      brush = null
      shaderSize = null
      shader = null
      return
    }

    if (value is SolidColor) {
      setColor2(applyAlpha(value.color, alpha))
    } else if (value is ShaderBrush) {
      val isBrushChanged = brush != value
      val isSizeChanged = shaderSize == null || shaderSize!!.packedValue != size
      val needsNewShader = isBrushChanged || isSizeChanged

      // An unspecified size creates no shader, so any shader built earlier stays in use.
      if (needsNewShader &&
        size != Offset.Unspecified.packedValue
      ) {
        brush = value
        shaderSize = Offset(size)
        shaderState = derivedStateOf { value.createShader(size) }
      }
      getNativePaint().setShader(shaderState?.value)
      // Clearing the cached colour makes the next setColor2 call apply its colour even if it
      // equals the previous one.
      color = null
      ActivityHelper.applyShaderAlpha(this, alpha)
    }
  }

  fun setColor2(value: Color2) {
    if (color == null || color!!.value != value.value) {
      // Color2.Unspecified is ignored, and the current colour and shader stay as they are.
      if (value != Color2.Unspecified) {
        setColor(value.toArgb())
        color = value
        this.shader = null
        shaderState = null
        brush = null
        shaderSize = null
      }
    }
  }

  fun setDrawStyle(value: DrawStyle?) {
    // A null style leaves the paint unchanged.
    if (value != null && drawStyle != value) {
      drawStyle = value
      if (value == Fill) this.style = Paint.Style.FILL
      else if (value is Stroke) {
        // 1 selects the stroke painting style
        getNativePaint().style = 1
        getNativePaint().strokeWidth = value.width
        getNativePaint().strokeMiter = value.miter
        getNativePaint().strokeJoin = value.join
        getNativePaint().strokeCap = value.cap
        getNativePaint().pathEffect = value.pathEffect
      }
    }
  }

  fun setShadow(shadow: Shadow?) {
    if (shadow != null && this.shadow != shadow) {
      this.shadow = shadow
      if (shadow == Shadow.None) clearShadowLayer()
      else {
        // A zero radius becomes Float.MIN_VALUE because Paint.setShadowLayer removes the shadow
        // layer when the radius is 0.
        val radius = shadow.radius.let { if (it == 0f) Float.MIN_VALUE else it }
        val offsetX = shadow.offset.x
        val offsetY = shadow.offset.y
        setShadowLayer(radius, offsetX, offsetY, shadow.color.toArgb())
      }
    }
  }

  fun setTextDecoration(decoration: FontWeightValues?) {
    if (decoration != null && textDecoration != decoration) {
      textDecoration = decoration
      // Both flags are recomputed together, so a decoration without Underline also turns underline
      // off.
      isUnderlineText = textDecoration!!.contains(FontWeightValues.Underline)
      isStrikeThruText = textDecoration!!.contains(FontWeightValues.LineThrough)
    }
  }
}
