/*
 * Draws circular progress indicators on a canvas in two forms. The first overload is
 * indeterminate: it resolves defaults for modifier, brush, stroke width and cap, then attaches
 * three float animations (rotation, sweep, gap) to one infinite transition and hands them with the
 * stroke to a stored ArcSweepDrawer. The second overload shows a given progress value: it fills in
 * its own change flags, resolves the default brush and colour, rotates the drawing a quarter turn
 * and hands colour, stroke, width, brush and progress to a stored ArcTrackDrawer, then registers
 * CircularProgressIndicatorLambda so the call can be replayed. The two helpers at the end compute
 * square arc geometry from the canvas width alone.
 */
package app.designsystem.progressindicator;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import animation.AnimationSpecKt;
import animation.CubicBezierEasing;
import ui.animation.easing.Easings;
import animation.InfiniteTransition;
import animation.InfiniteTransitionKt;

import kotlin.jvm.functions.Function1;

import arc.ArcKeyframesLambda;

import draw.DrawUtils;

import androidx.compose.foundation.CanvasKt;
import drawing.DeterminateProgressSemantics;
import drawing.SemanticsLambdas;

import drawscope.DrawScope;
import drawscope.Stroke;

import gradients.Gradients;
import gradients.GradientsKt;

import graphics.Color2;

import systembars.SystemBarsHelper;

import keyframes.KeyframesConfigLambda;

import modifiers.PointerInputModifier;

import platform.CompositionLocals;

import ranges.FloatRange;

import theme2.BrushStyle;

import unit.Density;

public final class CircularProgressIndicatorKt {
    /**
     * Canvas size passed to SizeKt.n by both overloads; the value 48 carries no unit here.
     */
    public static final float size = (float) 48;
    public static final CubicBezierEasing easing = new CubicBezierEasing(0.2F, 0.0F, 0.0F, 1.0F);

    /**
     * Indeterminate form: i holds the caller's change flags and i2 a bitmask of parameters left at
     * their defaults, where 1 is the modifier, 2 the brush, 4 the stroke width and 16 the stroke
     * cap.
     */
    public static final void CircularProgressIndicator(Modifier modifier, BrushStyle.SolidBrush brush, float f, Composer composer, int i, int i2) {
        Modifier modifier2;
        float f2;
        BrushStyle brush2;
        int i3;
        composer.N(955320606);
        if ((i2 & 1) != 0) {
            modifier2 = Modifier.Companion.a;
        } else {
            modifier2 = modifier;
        }
        // With bit 2 set, the solid brush argument is ignored and replaced by a gradient brush
        // built from the theme's primary loader gradient.
        if ((i2 & 2) != 0) {
            composer.N(-956443944);
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-gradients> (InitiumTheme.kt:127)", -956443944, 6, -1);
            }
            Gradients gradients = (Gradients) composer.m(GradientsKt.gradientCache);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            composer.H();
            brush2 = new BrushStyle.GradientBrush(gradients.primary.loader);
        } else {
            brush2 = brush;
        }
        if ((i2 & 4) != 0) {
            // The default stroke width is 4, converted to pixels further down.
            f2 = 4;
        } else {
            f2 = f;
        }
        // This method takes no colour parameter, so the drawer always gets Color2.defaultColor.
        long l2 = Color2.defaultColor;
        // Stroke cap: 0 when the default flag is set, 1 otherwise
        if ((i2 & 16) != 0) {
            i3 = 0;
        } else {
            i3 = 1;
        }
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.component.progressIndicator.CircularProgressIndicator (CircularProgressIndicator.kt:43)", 955320606, i, -1);
        }
        // The Stroke is built from the pixel width read through CompositionLocals.localDensity,
        // while the drawer also receives the unconverted width f2.
        float strokePx = ((Density) composer.m(CompositionLocals.localDensity)).toPx(f2);
        Stroke stroke = new Stroke(strokePx, 0.0f, i3, 0, null, 26);
        // All three animations below are attached to this one transition.
        InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition(6, "CircularProgressTransition", composer, 0);
        // Rotation runs linearly from 0 to 1080 over a 6000 ms tween and repeats: 1080 / 6000 =
        // 0.18 per millisecond, which is three times 360 per cycle.
        InfiniteTransition.TransitionAnimationState rotation = InfiniteTransitionKt.animateFloat(transition, 0.0f, 1080.0f, AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween(6000, 0, Easings.linear, 2), null, 0L, 6), "GlobalRotation", composer, 29112, 0);
        composer.N(1849434622);
        Object sweepKeyframes = composer.y();
        Object empty = Composer.Companion.a;
        // KeyframesConfigLambda(2) is created once and stored, so later passes reuse the same
        // keyframes function as long as the stored value is not the empty marker.
        if (sweepKeyframes == empty) {
            sweepKeyframes = new KeyframesConfigLambda(2);
            composer.r(sweepKeyframes);
        }
        composer.H();
        // Sweep spans 0 to 360, with its timing and intermediate values set by those keyframes
        // rather than by a tween.
        InfiniteTransition.TransitionAnimationState sweep = InfiniteTransitionKt.animateFloat(transition, 0.0f, 360.0f, AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.keyframes((Function1) sweepKeyframes), null, 0L, 6), null, composer, 4536, 8);
        composer.N(1849434622);
        Object gapKeyframes = composer.y();
        if (gapKeyframes == empty) {
            gapKeyframes = new ArcKeyframesLambda(1);
            composer.r(gapKeyframes);
        }
        composer.H();
        // Gap starts and ends at 0.1, so any movement between those ends comes from the
        // ArcKeyframesLambda(1) keyframes.
        InfiniteTransition.TransitionAnimationState gap = InfiniteTransitionKt.animateFloat(transition, 0.1f, 0.1f, AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.keyframes((Function1) gapKeyframes), null, 0L, 6), null, composer, 4536, 8);
        // The node is first marked as indeterminate progress, and only then is the 48 size applied
        // on top.
        Modifier sizedModifier = SizeKt.n(PointerInputModifier.semantics(modifier2, true, SemanticsLambdas.indeterminateProgress), size);
        composer.N(-1224400529);
        boolean changed = composer.M(gap) | composer.e(i3);
        // The stroke width counts as changed either when the caller's flags for it (mask 896)
        // already equal 256, or when those flags don't settle it and composer.c(f2) returns true;
        // the other seven drawer inputs are OR-ed in.
        boolean changed2 = ((((i & 896) ^ 384) > 256 && composer.c(f2)) || (i & 384) == 256) | changed | composer.f(l2) | composer.A(stroke) | composer.M(rotation) | composer.M(sweep) | composer.A(brush2);
        Object drawer = composer.y();
        // A new ArcSweepDrawer is built only when some input changed or nothing has been stored
        // yet; otherwise the earlier drawer is handed to the canvas again.
        if (changed2 || drawer == empty) {
            ArcSweepDrawer arcSweepDrawer = new ArcSweepDrawer(gap, i3, f2, l2, stroke, rotation, sweep, brush2);
            composer.r(arcSweepDrawer);
            drawer = arcSweepDrawer;
        }
        composer.H();
        CanvasKt.Canvas(sizedModifier, (Function1) drawer, composer, 0);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
    }

    /**
     * Determinate form: f is the progress, f2 the stroke width, i the caller's change flags and i2
     * the defaults bitmask, where 4 means default brush and 8 means default colour.
     */
    public static final void CircularProgressIndicator(float f, Modifier modifier, BrushStyle brush, long color, float f2, Composer composer, int i, int i2) {
        BrushStyle brush2 = brush;
        long color2 = color;
        ComposerImpl composerImpl = composer.j(1594369980);
        // Each parameter owns a three-bit slot in the flags. If the caller left the slot for f
        // (mask 6) clear, it is filled with 4 when composerImpl.c(f) returns true and with 2
        // otherwise. The modifier uses 32/16 and the stroke width 16384/8192 in the same way.
        int i3 = (i & 6) == 0 ? (composerImpl.c(f) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i3 |= composerImpl.M(modifier) ? 32 : 16;
        }
        // A defaulted brush is always recorded as 128, whatever was passed, because the argument
        // is replaced below. Bit 512 of i chooses which of the two comparisons is applied to a
        // passed brush.
        if ((i & 384) == 0) {
            i3 |= ((i2 & 4) == 0 && ((i & 512) == 0 ? composerImpl.M(brush) : composerImpl.A(brush))) ? 256 : 128;
        }
        // The colour slot gets 3072 without any comparison, so its flags don't depend on the
        // colour passed.
        int i4 = i3 | 3072;
        if ((i & 24576) == 0) {
            i4 |= composerImpl.c(f2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i4 |= 65536;
        }
        // Both branches end by registering the replay lambda below, so even a skipped call can be
        // replayed later.
        if ((i4 & 74899) != 74898 || !composerImpl.k()) {
            composerImpl.w0();
            // Defaults are resolved here when bit 1 of i is clear or composerImpl.f0() is true.
            // The replay lambda always sets bit 1, so unless f0() is true a replay keeps the brush
            // and colour it stored.
            if ((i & 1) == 0 || composerImpl.f0()) {
                if ((i2 & 4) != 0) {
                    composerImpl.N(-956443944);
                    if (ComposerKt.h()) {
                        ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-gradients> (InitiumTheme.kt:127)", -956443944, 6, -1);
                    }
                    Gradients gradients = (Gradients) composerImpl.m(GradientsKt.gradientCache);
                    if (ComposerKt.h()) {
                        ComposerKt.k();
                    }
                    composerImpl.W(false);
                    brush2 = new BrushStyle.GradientBrush(gradients.primary.loader);
                    // -897 is ~896: it clears the brush slot, because the brush no longer matches
                    // the flags the caller gave for it.
                    i4 &= -897;
                }
                // The colour falls back to Color2.defaultColor on this path only when the caller
                // left it at its default.
                if ((i2 & 8) != 0) {
                    color2 = Color2.defaultColor;
                }
                // -458753 is ~458752, which clears bits 16 to 18, where 65536 was set earlier.
                i4 &= -458753;
            } else {
                composerImpl.F();
                if ((i2 & 4) != 0) {
                    i4 &= -897;
                }
                i4 &= -458753;
            }
            composerImpl.X();
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.component.progressIndicator.CircularProgressIndicator (CircularProgressIndicator.kt:138)", 1594369980, i4, -1);
            }
            // The pixel conversion matches the indeterminate form, but the stroke cap here is
            // fixed at 0.
            float strokePx = ((Density) composerImpl.m(CompositionLocals.localDensity)).toPx(f2);
            Stroke stroke = new Stroke(strokePx, 0.0f, 0, 0, null, 26);
            // The -90 rotation is applied to the caller's modifier first, so the semantics and the
            // size wrap the rotated modifier.
            Modifier rotatedModifier = SystemBarsHelper.rotate(modifier, -90.0f);
            FloatRange range = new FloatRange(0.0f, 1.0f);
            // Progress f is reported against the fixed range 0 to 1 and is passed to both the
            // semantics and the drawer without clamping.
            Modifier sizedModifier = SizeKt.n(PointerInputModifier.semantics(rotatedModifier, true, new DeterminateProgressSemantics(f, range)), size);
            composerImpl.N(-1224400529);
            // Progress (i4 & 14 equal to 4), stroke width (i4 & 57344 equal to 16384), the stroke
            // object and the brush each feed the decision to build a new ArcTrackDrawer.
            boolean changed = ((i4 & 7168) == 2048) | composerImpl.A(stroke) | composerImpl.e(0) | ((57344 & i4) == 16384) | ((((i4 & 896) ^ 384) > 256 && composerImpl.A(brush2)) || (i4 & 384) == 256) | ((i4 & 14) == 4);
            Object drawer = composerImpl.y();
            if (changed || drawer == Composer.Companion.a) {
                drawer = new ArcTrackDrawer(color2, stroke, f2, brush2, f);
                composerImpl.r(drawer);
            }
            composerImpl.W(false);
            CanvasKt.Canvas(sizedModifier, (Function1) drawer, composerImpl, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composerImpl.F();
        }
        // When composerImpl.Y() returns a scope, it gets a CircularProgressIndicatorLambda that
        // holds the resolved brush2 and color2 together with the original i and i2, so a replay
        // passes concrete values.
        RecomposeScopeImpl scope = composerImpl.Y();
        if (scope != null) {
            scope.d = new CircularProgressIndicatorLambda(f, modifier, brush2, color2, f2, i, i2);
        }
    }

    /**
     * Reads only the width, from the high 32 bits of the packed size; two * (diameter / two) is
     * just the diameter. Example: width 48 and diameter 4 give 44 in both halves.
     */
    public static final long calculateOffset(DrawScope drawScope, float diameter) {
        float two = 2;
        float side = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - two * (diameter / two);
        // Packs the same value into both halves of the result
        return ((long) Float.floatToRawIntBits(side) << 32) | (Float.floatToRawIntBits(side) & 4294967295L);
    }

    /**
     * Draws a full 360 arc in the given colour. Half the stroke width is packed into both halves
     * of one argument and the side into both halves of the next, and the height is never read.
     * Example: width 48 and stroke 4 give halfStroke 2 and side 44, and 2 + 44 + 2 = 48.
     */
    public static final void drawCircularIndicator(DrawScope drawScope, long color, Stroke stroke) {
        float two = 2;
        float halfStroke = stroke.width / two;
        float side = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - two * halfStroke;
        long halfStrokeBits = Float.floatToRawIntBits(halfStroke);
        DrawUtils.drawArc(drawScope, color, 0.0f, 360.0f, (Float.floatToRawIntBits(halfStroke) & 4294967295L) | (halfStrokeBits << 32), ((long) Float.floatToRawIntBits(side) << 32) | (Float.floatToRawIntBits(side) & 4294967295L), 0.0f, stroke, 832);
    }
}
