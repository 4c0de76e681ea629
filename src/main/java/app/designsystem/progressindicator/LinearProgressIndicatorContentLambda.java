/*
 * Composes the body of a linear progress indicator. Unless skipping is allowed, it builds a
 * full-width modifier carrying progress semantics and draws through a stored SegmentedArcDrawer.
 * The semantics object depends on the progress clamped to 0..1. The drawer depends on index,
 * stroke width, raw progress, colour and brush, and it receives the unclamped progress.
 */
package app.designsystem.progressindicator;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.CanvasKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;

import theme2.BrushStyle;

import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.ui.Modifier;

public final class LinearProgressIndicatorContentLambda implements Function2 {
    public final float progress;
    public final int index;
    public final float strokeWidth;
    public final long color;
    public final BrushStyle brush;

    public LinearProgressIndicatorContentLambda(float f, float strokeWidth, int i, long color, BrushStyle brush) {
        this.progress = f;
        this.index = i;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.brush = brush;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer reports it
        // may skip; any other value runs the body in full.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2144127894, changed, -1, "my.beeline.hub.designsystem.component.progressIndicator.LinearProgressIndicator.<anonymous> (LinearProgressIndicator.kt:60)");
            }
            composer.startReplaceGroup(787484149);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(787484149, 0, -1, "my.beeline.hub.designsystem.component.progressIndicator.createProgressCanvasModifier (LinearProgressIndicator.kt:178)");
            }
            // The base modifier fills the width of LinearProgressIndicatorKt.defaultModifier and
            // then passes 4 to SizeKt.g; it doesn't depend on any field.
            Modifier baseModifier = SizeKt.g(SizeKt.fillMaxWidth(LinearProgressIndicatorKt.defaultModifier, 1.0f), 4);
            float f = this.progress;
            // Example: a progress of 1.3 becomes 1.0 here, and -0.2 becomes 0.0.
            float clamped = RangesKt.coerceIn(f, 0.0f, 1.0f);
            composer.startReplaceGroup(5004770);
            boolean clampedChanged = composer.changed(clamped);
            Object semantics = composer.rememberedValue();
            // The key is the clamped value, so a move from 1.2 to 1.5 keeps the same
            // ProgressSemantics object, while any move inside 0..1 builds a new one.
            if (clampedChanged || semantics == Composer.Companion.getEmpty()) {
                semantics = new ProgressSemantics(clamped);
                composer.updateRememberedValue(semantics);
            }
            composer.endReplaceGroup();
            Modifier canvasModifier = SemanticsModifierKt.semantics(baseModifier, true, (Function1) semantics);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1224400529);
            boolean indexChanged = composer.changed(this.index);
            boolean widthChanged = composer.changed(this.strokeWidth);
            // The drawer compares the raw progress f, not the clamped value, so 1.2 to 1.5 does
            // rebuild it.
            boolean sizeChanged = widthChanged | composer.changed(f);
            long j = this.color;
            boolean anyChanged = indexChanged | sizeChanged | composer.changed(j) | composer.changed(this.brush);
            Object drawer = composer.rememberedValue();
            if (anyChanged || drawer == Composer.Companion.getEmpty()) {
                // The drawer gets the unclamped progress, so a value of 1.3 reaches it as 1.3 even
                // though the semantics report 1.0.
                drawer = new SegmentedArcDrawer(this.strokeWidth, this.progress, this.index, j, this.brush);
                composer.updateRememberedValue(drawer);
            }
            composer.endReplaceGroup();
            CanvasKt.Canvas(canvasModifier, (Function1) drawer, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, nothing is remembered or drawn again, and the previous canvas output
            // stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
