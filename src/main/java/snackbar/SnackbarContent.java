/*
 * Captures every argument of a StandardSnackbar call so the call can be replayed. StandardSnackbar
 * stores an instance of this class in its restart scope, and invoke calls StandardSnackbar again
 * with the saved values and the given composer.
 */
package snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SnackbarContent implements Function2 {
    public final String title;
    public final int changed;
    public final int defaultsChanged;
    public final ComposableLambda icon;
    public final Modifier modifier;
    public final String message;
    public final ComposableLambda action;

    public SnackbarContent(Modifier modifier, String str, String str2, ComposableLambda composableLambda, ComposableLambda composableLambda2,
                                          int i, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.message = str2;
        this.icon = composableLambda;
        this.action = composableLambda2;
        // Holds the caller's original flags, not the ones StandardSnackbar computed, so a replay
        // repeats the same checks against the composer.
        this.changed = i;
        this.defaultsChanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into changed, so a changed value of 0 reaches updateChangedFlags as 1.
        // defaultsChanged passes through unchanged.
        StandardSnackbarKt.StandardSnackbar(this.modifier,
                this.title,
                this.message,
                this.icon,
                this.action,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.defaultsChanged);
        return Unit.INSTANCE;
    }
}
