/*
 * Draws a spacer built from the given modifier. The modifier goes through SizeKt.o with 40 and 4,
 * then ClipModifiers.e with BorderStrokes.a, then BackgroundKt.b with the theme's disabled label
 * color and RectangleShapes.a. The result is passed to SpacerComponent.f. Colors come from the
 * AppThemeKt colors local, read in a separate replace group. ScreenContentWrapper is registered as
 * the restart lambda.
 */
package bottomsheet;

import layout.SpacerComponent;
import graphics.RectangleShapes;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.stories2.ScreenContentWrapper;
import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;

import draw.ClipModifiers;

import shape.BorderStrokes;

import theme.AppThemeKt;

public final class BottomSheetHandleKt {
    public static final void BottomSheetHandle(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1646661001);
        // Bits 6 record whether the modifier slot changed, unless the caller already knows it.
        int mr = changed;
        if ((changed & 6) == 0) {
            mr |= composerImpl.changed(modifier) ? 4 : 2;
        }

        // This test passes only when the modifier is unchanged and bit 0 is clear. Example:
        // changed 0 with an equal modifier gives mr 2, and if skipping is allowed nothing is
        // drawn.
        if ((mr & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Используется переданный modifier.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1646661001, mr, -1, "com.example.app.designsystem.component.bottomsheet.InitiumBottomSheetHandle (BottomSheetHandle.kt:16)");
            }
            Modifier clipped = ClipModifiers.e(SizeKt.o(modifier, 40, 4), BorderStrokes.a);

            // The theme read sits in its own replace group with its own trace markers, keeping its
            // slots separate from the handle's.
            composerImpl.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 6, -1, "com.example.app.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // Consuming the composition local makes this function recompose whenever the provided
            // colors change.
            MainColors mainColors = (MainColors) composerImpl.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl.endReplaceGroup();

            LabelColors labelColors = mainColors.getLabel();

            // The last argument 0 is the changed mask passed to SpacerComponent.f.
            SpacerComponent.f(
                    BackgroundKt.b(clipped, labelColors.getDisabled(), RectangleShapes.a),
                    composerImpl,
                    0
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The caller's changed value is captured, not mr, so a rerun checks the modifier again
            // from scratch.
            scope.updateScope(new ScreenContentWrapper(modifier, changed, 1));
        }
    }
}
