/*
 * Draws one frame of content and a gradient border, each faded by its own animated alpha from
 * contentAlpha and borderAlpha. A pass is skipped below 0.01 and drawn directly above 0.99.
 * Otherwise it is wrapped in a canvas call that takes painter after painter.b receives the alpha.
 * The gradient result is kept in gradientBrush between frames.
 */
package app.ui.shimmer

import H9.T8_2
import Q1.m_2
import X0.f_2
import Y0.c0_2
import Y0.e0_2
import Y0.q0_2
import app.draw.b_2
import e0.w0_2
import ui.node.F0_2

class AnimatedBorderDrawer(
    @JvmField val painter: e0_2,
    @JvmField val gradientBrush: F0_2<c0_2?>,
    @JvmField val shape: q0_2,
    @JvmField val backgroundColor: Long,
    @JvmField val pulse: PulseSpec,
    @JvmField val layoutDirection: F0_2<m_2?>,
    @JvmField val canvasSize: F0_2<f_2?>,
    @JvmField val contentAlpha: w0_2.d_2<Float>,
    @JvmField val borderAlpha: w0_2.d_2<Float>,
    @JvmField val color: androidx.compose.runtime.e0_2
) : (b_2) -> Unit {

    override fun invoke(scope: b_2) {
        val ca = contentAlpha.value
        // The range is inclusive, so 0.5 or exactly 0.99 go through the layered path, 1.0 is drawn
        // via scope.m1 alone, and 0.005 draws no content.
        if (ca in 0.01f..0.99f) {
            painter.b(contentAlpha.value)
            // Draw through a layer so the alpha applies to the whole content
            val canvas = scope.W0().a()
            canvas.f(T8_2.c(0L, scope.j()), painter)
            scope.m1()
            canvas.i()
        } else if (contentAlpha.value >= 0.99f) {
            scope.m1()
        }

        val ba = borderAlpha.value
        if (ba in 0.01f..0.99f) {
            painter.b(borderAlpha.value)
            val canvas = scope.W0().a()
            canvas.f(T8_2.c(0L, scope.j()), painter)
            gradientBrush.a = drawCachedGradient(
                scope,
                shape,
                backgroundColor,
                pulse,
                color.c(),
                gradientBrush.a,
                layoutDirection.a,
                canvasSize.a
            )
            canvas.i()
        } else if (borderAlpha.value >= 0.99f) {
            gradientBrush.a = drawCachedGradient(
                scope,
                shape,
                backgroundColor,
                pulse,
                color.c(),
                gradientBrush.a,
                layoutDirection.a,
                canvasSize.a
            )
        }

        // These are saved after drawing, so drawCachedGradient always receives the size and layout
        // direction of the previous invocation.
        canvasSize.a = scope.j()
        layoutDirection.a = scope.layoutDirection
    }
}
