/*
 * Stores every argument of a SnackbarKt2.SnackbarWithTheme call so it can be replayed later
 * against the Composer handed to invoke. invoke copies the fields into locals, derives the changed
 * flags and passes everything in the callee's order. The composer goes between the float and the
 * two flag words, and the call returns Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.popup.PermissionDialogModel;

import kotlin.Unit;

import androidx.compose.foundation.shape.CornerBasedShape;

import kotlin.jvm.functions.Function2;

public final class ComposableCallC implements Function2 {
    public final PermissionDialogModel dialogState;
    public final Modifier modifier;
    public final CornerBasedShape shape;
    public final long startOffset;
    public final long endOffset;
    public final float elevation;
    public final int changedBits;
    public final int defaultBits;

    public ComposableCallC(PermissionDialogModel permissionDialogModel, Modifier modifier2,
                           CornerBasedShape shape1, long j, long j2, float f, int i,
                           int i2) {
        this.dialogState = permissionDialogModel;
        this.modifier = modifier2;
        this.shape = shape1;
        this.startOffset = j;
        this.endOffset = j2;
        this.elevation = f;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument matters; the Integer second argument is unboxed and
        // discarded, so a non-Integer there throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        PermissionDialogModel permissionDialogModel = this.dialogState;
        Modifier modifier2 = this.modifier;
        CornerBasedShape shape1 = this.shape;
        float f = this.elevation;
        int i = this.defaultBits;
        // Despite its name, this local holds the changed flags with the low bit forced on. For
        // example, changedBits 8 gives 9 before updateChangedFlags.
        int composablesDefaultBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        long j = this.startOffset;
        long j2 = this.endOffset;
        // The real defaultBits value goes last and is not modified.
        SnackbarKt2.SnackbarWithTheme(permissionDialogModel, modifier2, shape1, j, j2, f, composer, composablesDefaultBits, i);
        return Unit.INSTANCE;
    }
}
