/*
 * Fills a shape with a solid color, then overlays a radial highlight whose radius grows with
 * progress and whose alpha peaks at highlight.peak. The outline is returned so the caller can pass
 * it back as cached on the next call.
 */
package app.ui.shimmer;

import app.collections2.ArrayUtils;
import app.di.modules.DefaultsFactory;
import app.drawing.DrawingScope;
import my.beeline.hub.designsystem.component.status.InitiumStatusDefaults.Size;
import androidx.compose.ui.graphics.Brush;
import app.graphics.Color2;
import theme2.BrushStyle.GradientBrush;
import androidx.compose.ui.graphics.Outline;
import app.graphics.OutlineDrawing;
import androidx.compose.ui.graphics.Shape;
import app.lang.Lazy2;
import app.lang.LazyFactory;
import app.graphics.brush.LayoutDirection;

import java.util.List;

public final class GradientBrushKt {
   public static final Lazy2 gradientModifier = LazyFactory.lazy(new DefaultsFactory(2));

   public static final Outline drawCachedGradient(DrawingScope scope, Shape shape, long color, HandlerEntry highlight, float progress, Outline cached, LayoutDirection layoutDirection, Size size) {
      // The cached outline is only reused while size and layout direction are unchanged
      if (!Size.matches(scope.getSize(), size) || scope.getLayoutDirection() != layoutDirection) {
         cached = null;
      }

      Outline outline = cached;
      if (cached == null) {
         outline = shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope);
      }

      OutlineDrawing.drawOutlineColor(scope, outline, color);
      long scopeSize = scope.getSize();
      long baseColor = highlight.color;
      // The gradient runs from transparent to the full base color and back to transparent, all
      // with the base color's RGB.
      long transparentStart = Color2.withAlpha(baseColor, 0.0F);
      Color2 startColor = new Color2(transparentStart);
      Color2 centerColor = new Color2(baseColor);
      long transparentEnd = Color2.withAlpha(baseColor, 0.0F);
      List colors = ArrayUtils.asList(new Color2[]{startColor, centerColor, new Color2(transparentEnd)});
      float peak = highlight.peak;
      float risingFraction = progress / peak;
      float fallingFraction = (progress - peak) / (1.0F - peak);
      // Takes the larger of the two floats packed into the size, in the high and low 32 bits. For
      // 100 by 50 at progress 0.25 the radius is 100 * 0.25 * 2 = 50.
      float radius = Math.max(Float.intBitsToFloat((int)(scopeSize >> 32)), Float.intBitsToFloat((int)(scopeSize & 4294967295L))) * progress * 2;
      float clampedRadius = radius;
      // Progress 0 gives radius 0, which is raised to 0.01.
      if (radius < 0.01F) {
         clampedRadius = 0.01F;
      }

      GradientBrush brush = Brush.Companion.radialGradient(colors, clampedRadius, 10);
      // Alpha rises to full at the peak and fades out again afterwards
      if (progress <= peak) {
         progress = risingFraction * 1.0F + (1.0F - risingFraction) * 0.0F;
      } else {
         progress = fallingFraction * 0.0F + (1.0F - fallingFraction) * 1.0F;
      }

      // The blended value, not the raw progress, becomes the brush alpha. With peak 0.5: progress
      // 0.25 gives 0.5, 0.75 gives fallingFraction 0.5 and alpha 0.5, and 1.0 gives 0.
      OutlineDrawing.drawOutlineBrush(scope, outline, brush, progress);
      return outline;
   }
}
