/*
 * A Function2 that renders one of two composables with the stored Modifier when invoked with a
 * Composer, then returns Unit. A mode of 0 selects B2BRoamingDetailsComponent.Content, and any
 * other value selects PaymentItemContentSimmer. The second invoke argument is not read; the
 * changed flags passed on are derived from the constant 1.
 */
package ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.payments2.ColumnPaymentsContentSimmerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final Modifier content;
    public final int mode;

    public ComposeInvoker(final Modifier content, final int arity, final int mode) {
        // mode is fixed at construction and chooses the branch in invoke.
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;

        switch (mode) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                B2BRoamingDetailsComponent.Content(content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // content must be a Modifier.Companion here, or the cast throws
                // ClassCastException.
                ColumnPaymentsContentSimmerKt.PaymentItemContentSimmer((Modifier.Companion) content, composer, changed);
                return Unit.INSTANCE;
            }
        }

    }
}
