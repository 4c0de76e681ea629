/*
 * Places the parts of a text field within a layout. Each call reads the label from labelRef, so
 * the label can be set after this object is built. The vertical space, contentWidth, is totalWidth
 * minus the supporting text's height and, when outlined with a label, the label's height. The
 * horizontal space is height. Leading and trailing items are centred in contentWidth. Prefix,
 * input, placeholder and suffix y positions come from TextFieldConfig.positionOf. The label moves
 * between two positions according to verticalBias.
 */
package app.di.modules

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import app.math.MathUtils
import app.lambda.ScaleConstants
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class TextFieldMeasure(
  val config: TextFieldConfig,
  val totalWidth: Int,
  val height: Int,
  val leading: Placeable?,
  val trailing: Placeable?,
  val prefix: Placeable?,
  val suffix: Placeable?,
  val input: Placeable,
  val labelRef: Ref.ObjectRef<Placeable?>,
  val placeholder: Placeable?,
  val outline: Placeable,
  val supportingText: Placeable?,
  val measureScope: MeasureScope,
  val isOutlined: Boolean,
  val verticalBias: Float,
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(p1: Placeable.PlacementScope) {
    with(p1) {
      val label = labelRef.element
      val density = measureScope.density
      val layoutDirection = measureScope.layoutDirection

      val horizontalPadding =
        with(measureScope) { config.horizontalPadding.toPx() }

      // region Calculation

      val outlineHeight = if (isOutlined && label != null) label.height else 0

      // region Outline

      outline.place(
        0,
        outlineHeight,
      )

      // endregion

      val supportingTextWidth = supportingText?.height ?: 0

      // Example: totalWidth 100, supporting text height 16, outlined label height 12 gives 100 −
      // 16 − 12 = 72.
      val contentWidth = totalWidth - supportingTextWidth - if (isOutlined && label != null) label.height else 0

      val totalPadding = config.paddingValues

      // Converts dp to pixels, for example 8 dp at density 2.0 gives 16 px.
      val topPadding = (totalPadding.calculateTopPadding().value * density).roundToInt()

      // endregion

      // region Leading
      if (leading != null) {
        // Centred in the content area: with contentWidth 72, icon height 24 and outlineHeight 12,
        // y = (72 − 24) / 2 + 12 = 36.
        leading.placeRelative(
          0,
          (1f * (contentWidth - leading.height) / 2f)
            .roundToInt() + outlineHeight,
        )
      }
      // endregion

      if (label != null) {
        // region Minimized input transition

        val minimizedInputY = if (isOutlined) {
          0
        } else if (config.isMinimized) {
          MathUtils.scaleAndRound(
            1,
            0.0f,
            (contentWidth - label.height) / 2f,
          )
        } else {
          topPadding
        }

        // Non-outlined labels end half their height above the top; for example, a label of height
        // 20 ends at −10.
        val verticalLabelPosition = if (isOutlined) {
          0
        } else {
          -(label.height / 2)
        }

        // A bias of 0 gives minimizedInputY and a bias of 1 gives verticalLabelPosition. Example:
        // start 16, end −10 and bias 0.5 give 16 + round(−26 × 0.5) = 3.
        val labelY = lerp(
          minimizedInputY,
          verticalLabelPosition,
          verticalBias,
        )

        // endregion

        // region Inner label transition

        if (isOutlined) {
          // An outlined label is aligned across the full height span by the horizontal alignment
          // for config.placement, with no leading or trailing offsets.
          label.place(
            ScaleConstants.horizontal(config.placement)
              .align(
                size = label.width,
                space = height,
                layoutDirection = layoutDirection,
              ),
            labelY,
            0f,
          )
        } else {
          val innerLabelStartPadding = totalPadding.calculateStartPadding(layoutDirection)
            .value * density
          val innerLabelEndPadding = totalPadding.calculateEndPadding(layoutDirection)
            .value * density

          val innerLabelOffsetStart =
            leading?.let {
              // An icon adds its width plus only the part of the padding beyond horizontalPadding.
              // Example: width 48, padding 16 px, horizontalPadding 12 px gives 52, and with no
              // icon the result is 16.
              1f * it.width + (innerLabelStartPadding - horizontalPadding).coerceAtLeast(0f)
            }
              ?: innerLabelStartPadding

          val innerLabelOffsetEnd =
            trailing?.let {
              1f * it.width + (innerLabelEndPadding - horizontalPadding).coerceAtLeast(0f)
            }
              ?: innerLabelEndPadding

          // Amounts on the left edge, depending on the layout direction
          val (innerLabelPaddingLeft, innerLabelOffsetLeft) =
            if (layoutDirection == LayoutDirection.Ltr) {
              // label.place does not mirror for right-to-left, unlike placeRelative, so the left
              // edge takes end values in RTL.
              innerLabelStartPadding to innerLabelOffsetStart
            } else {
              innerLabelEndPadding to innerLabelOffsetEnd
            }

          // The centred position leaves room for both icon offsets, while the start position only
          // subtracts the paddings.
          val xCentered = ScaleConstants.vertical(config.placement)
            .align(
              label.width,
              height - (innerLabelOffsetStart + innerLabelOffsetEnd)
                .roundToInt(),
              layoutDirection,
            )

          val xStart = ScaleConstants.horizontal(config.placement)
            .align(
              label.width,
              height - (innerLabelStartPadding + innerLabelEndPadding)
                .roundToInt(),
              layoutDirection,
            )

          // Example: xCentered 30 plus offset 52 gives 82, xStart 0 plus padding 16 gives 16, and
          // bias 0.5 places the label at 49.
          val innerLabelOffset = lerp(
            xCentered + innerLabelOffsetLeft,
            xStart + innerLabelPaddingLeft,
            verticalBias,
          ).roundToInt()

          label.place(
            innerLabelOffset,
            labelY,
            0f,
          )
        }

        // endregion
      }

      // Prefix and suffix

      if (prefix != null) {
        // The prefix starts right after the leading icon, or at 0 without one.
        prefix.placeRelative(
          (leading?.width ?: 0),
          TextFieldConfig.positionOf(
            outlineHeight,
            config,
            contentWidth,
            topPadding,
            label,
            prefix,
          ),
        )
      }

      // Input and placeholder share this x. Example: leading width 48 and prefix width 20 give 68.
      val sizePlaceholder = (leading?.width ?: 0) + (prefix?.width ?: 0)

      input.placeRelative(
        (sizePlaceholder),
        TextFieldConfig.positionOf(
          outlineHeight,
          config,
          contentWidth,
          topPadding,
          label,
          input,
        ),
      )

      // region Placeholder

      if (placeholder != null) {
        placeholder.placeRelative(
          sizePlaceholder,
          TextFieldConfig.positionOf(
            outlineHeight,
            config,
            contentWidth,
            topPadding,
            label,
            placeholder,
          ),
        )
      }

      // endregion

      if (suffix != null) {
        // The suffix ends where the trailing icon begins: height − trailing width − suffix width.
        suffix.placeRelative(
          height - (trailing?.width ?: 0) - suffix.width,
          TextFieldConfig.positionOf(
            outlineHeight,
            config,
            contentWidth,
            topPadding,
            label,
            suffix,
          ),
        )
      }

      // region Trailing

      if (trailing != null) {
        // Placed flush against the far edge and centred vertically in the same way as the leading
        // icon.
        trailing.placeRelative(
          (height - trailing.width),
          (1f * (contentWidth - trailing.height) / 2f)
            .roundToInt() + outlineHeight,
        )
      }

      // endregion

      if (supportingText != null) {
        // The supporting text goes directly below the content area, at outlineHeight +
        // contentWidth.
        supportingText.placeRelative(0, outlineHeight + contentWidth)
      }
    }
  }
}
