/*
 * Restart lambda for BottomSheetKt.InitiumBottomSheet. It keeps the sheet state, shape, padding,
 * colors and two composable slots. When invoked, it reruns the call with bit 0 added to flags and
 * passes changed through as given.
 */
package bottomsheet;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import ui.animation.BottomSheetShape;

public final class BottomSheetHandleRenderer implements Function2 {
    public final ComposableLambda header;
    public final BottomSheetScaffoldState sheetState;
    public final Modifier modifier;
    public final float tonalElevation;
    /**
     * The shape is typed as BottomSheetShape.RoundToRectangleShape, narrower than the
     * BottomSheetShape held by BottomSheetContentRenderer.
     */
    public final BottomSheetShape.RoundToRectangleShape shape;
    public final boolean visible;
    public final float sheetPadding;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambda scrim;
    public final int flags;
    public final int changed;

    public BottomSheetHandleRenderer(ComposableLambda header, BottomSheetScaffoldState sheetState, Modifier modifier, float tonalElevation, BottomSheetShape.RoundToRectangleShape shape, boolean visible, float sheetPadding, long containerColor, long contentColor, ComposableLambda scrim, int flags, int changed) {
        this.header = header;
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.tonalElevation = tonalElevation;
        this.shape = shape;
        this.visible = visible;
        this.sheetPadding = sheetPadding;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrim = scrim;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Adding bit 0 marks the rerun so the sheet is not skipped, as in the other restart
        // lambdas.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BottomSheetKt.InitiumBottomSheet(this.header, this.sheetState, this.modifier, this.tonalElevation, this.shape, this.visible, this.sheetPadding, this.containerColor, this.contentColor, this.scrim, composer, t, this.changed);
        return Unit.a;
    }
}
