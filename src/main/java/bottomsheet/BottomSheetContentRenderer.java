/*
 * Restart lambda for ModalBottomSheetKt.ModalBottomSheet. It keeps every argument from the
 * original call and, when the recompose scope invokes it, repeats that call. Two int masks travel
 * with it. flags gets bit 0 added and passes through updateChangedFlags; changed goes through as
 * given, as the last argument.
 */
package bottomsheet;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.popup.ModalSheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import ui.animation.BottomSheetShape;

public final class BottomSheetContentRenderer implements Function2 {
    public final ComposableLambda header;
    public final Modifier modifier;
    public final ModalSheetState contentSlot;
    public final BottomSheetShape shape;
    public final float tonalElevation;
    /**
     * The three colors are kept as packed long values, the form in which Compose passes Color.
     */
    public final long containerColor;
    public final long contentColor;
    public final long scrim;
    public final boolean visible;
    public final ComposableLambda topBar;
    public final int flags;
    public final int changed;

    public BottomSheetContentRenderer(ComposableLambda header, Modifier modifier, ModalSheetState contentSlot, BottomSheetShape shape, float tonalElevation, long containerColor, long contentColor, long scrim, boolean visible, ComposableLambda topBar, int flags, int changed) {
        this.header = header;
        this.modifier = modifier;
        this.contentSlot = contentSlot;
        this.shape = shape;
        this.tonalElevation = tonalElevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrim = scrim;
        this.visible = visible;
        this.topBar = topBar;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Adding bit 0 marks the rerun so the sheet is not skipped as unchanged.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The arguments go back in their original order; the composer is inserted before the two
        // masks.
        ModalBottomSheetKt.ModalBottomSheet(this.header, this.modifier, this.contentSlot, this.shape, this.tonalElevation, this.containerColor, this.contentColor, this.scrim, this.visible, this.topBar, composer, t, this.changed);
        return Unit.INSTANCE;
    }
}
