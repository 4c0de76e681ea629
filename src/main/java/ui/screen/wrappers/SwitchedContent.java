/*
 * Holds either a problem-content call or a sheet bottom-action call, chosen by which constructor
 * built it, and repeats that call when invoked with a composer. The generic fields payload and
 * extra take different types per kind. invoke's casts depend on kind matching the constructor that
 * stored them.
 */
package ui.screen.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import subscription.screen.SheetBottomActionKtKt;

public final class SwitchedContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    public final int changed;
    public final String label;
    public final String subtitle;
    public final Object payload;
    public final Function0 onClick;
    public final Object extra;

    /**
     * Sets kind 0. The error text goes into payload, the retry callback into onClick and the
     * content lambda into extra. mask is accepted but not stored.
     */
    public SwitchedContent(int changed, String label, String subtitle, String errorText, Function0 onRetry, ComposableLambdaImpl content, int mask) {
        this.kind = 0;
        this.changed = changed;
        this.label = label;
        this.subtitle = subtitle;
        this.payload = errorText;
        this.onClick = onRetry;
        this.extra = content;
    }

    /**
     * Sets kind 1. The Boolean goes into payload and the modifier into extra, and the captured
     * changed feeds the flags later.
     */
    public SwitchedContent(Function0 onClick, String label, String subtitle, Boolean showArrow, Modifier modifier, int changed) {
        this.kind = 1;
        this.onClick = onClick;
        this.label = label;
        this.subtitle = subtitle;
        this.payload = showArrow;
        this.extra = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // Kind 0 uses a fixed constant for its flags and passes the captured changed as
                // ProblemContent's first argument, not as flags.
                int problemFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.extra;
                SyriTroProblemContentKt.ProblemContent(this.changed, this.label, this.subtitle, (String) this.payload, this.onClick, (kotlin.jvm.functions.Function2) composableLambda, composer, problemFlags);
                return Unit.INSTANCE;
            // Kind 1 is the only other value either constructor sets. Its flags are the captured
            // changed with the low bit set, and the trailing 0 is passed to SheetBottomAction
            // unchanged.
            default:
                int actionFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Boolean showArrow = (Boolean) this.payload;
                Modifier modifier = (Modifier) this.extra;
                SheetBottomActionKtKt.SheetBottomAction(this.onClick, this.label, this.subtitle, showArrow, modifier, composer, actionFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
