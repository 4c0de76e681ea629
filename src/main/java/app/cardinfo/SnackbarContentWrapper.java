/*
 * Composable lambda that recomposes CardInfoRow with the title, message, modifier, shape and
 * content lambda captured at construction, using the Composer passed as its first argument. The
 * second argument must be a non-null Integer, though its value is not read.
 */
package app.cardinfo;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SnackbarContentWrapper implements Function2 {

    public final String title;
    public final String message;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final Shape style;
    public final ComposableLambda alignment;
    public final int changed;
    public final int defaultChanged;

    public SnackbarContentWrapper(String title, String message, androidx.compose.ui.Modifier.Companion modifier, Shape style, ComposableLambda alignment, int changed, int defaultChanged) {
        this.title = title;
        this.message = message;
        this.modifier = modifier;
        this.style = style;
        this.alignment = alignment;
        this.changed = changed;
        this.defaultChanged = defaultChanged;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Sets bit 1 on the stored change flags before updating them, so each re-invocation forces
        // the row to recompose. The default flags pass through unchanged.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The field named alignment holds the ComposableLambda and is cast to Function3, so it
        // must implement that interface.
        CardInfoRowKt.CardInfoRow(this.title, this.message, this.modifier, this.style, (kotlin.jvm.functions.Function3) this.alignment, composer, changed1, this.defaultChanged);
        return Unit.INSTANCE;
    }
}
