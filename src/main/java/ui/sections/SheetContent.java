/*
 * Repeats either the balance section or the reorderable column screen with stored arguments,
 * chosen by which constructor built it. Each constructor fills the shared fields in the order its
 * target composable consumes them, so invoke can cast them back by kind.
 */
package ui.sections;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import consumption.ConsumptionContract;

import showcase.favorites.EditTopActionsComponent;

import elroVex.ui.settings.ReorderableLazyColumnScreenKt;

public final class SheetContent implements Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    /**
     * Holds the Function1 for both kinds: the one-argument action in kind 0 and the dismiss
     * handler in kind 1.
     */
    public final Function1 onDismiss;
    public final Object sheetData;
    /**
     * Holds the Function0 callback in kind 0 and the Function2 body in kind 1. invoke casts it to
     * match.
     */
    public final Function body;
    public final Modifier modifier;

    /**
     * Sets kind 0. The parameter named onDismiss is stored in body and onAction is stored in the
     * onDismiss field, matching the positions balanceSectionContent takes in invoke.
     */
    public SheetContent(ConsumptionContract.ConsumptionState section, Function0 onDismiss, Function1 onAction, Modifier modifier, int i) {
        this.kind = 0;
        this.sheetData = section;
        this.onDismiss = onAction;
        this.body = onDismiss;
        this.modifier = modifier;
    }

    /**
     * Sets kind 1. The modifier must be a Modifier.Companion, because invoke casts it back to that
     * type.
     */
    public SheetContent(EditTopActionsComponent.EditTopActionsState sheetState, Function1 onDismiss, Function2 body, Modifier.Companion modifier, int i) {
        this.kind = 1;
        this.sheetData = sheetState;
        this.onDismiss = onDismiss;
        this.body = body;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // Kind 0 uses a fixed constant for its flags and ignores the incoming changed
                // value beyond the Integer check.
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                Function1 function1 = this.onDismiss;
                Modifier modifier = this.modifier;
                BalanceSectionContentKt.balanceSectionContent((ConsumptionContract.ConsumptionState) this.sheetData, (Function0) this.body, function1, modifier, composer, sectionFlags);
                return Unit.INSTANCE;
            // Kind 1 is the only other value either constructor sets. It renders
            // ReorderableLazyColumnScreenKt.ReorderableLazyColumnScreen with flags built from 1.
            default:
                int reorderFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 function12 = this.onDismiss;
                Function2 function2 = (Function2) this.body;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.modifier;
                ReorderableLazyColumnScreenKt.ReorderableLazyColumnScreen((EditTopActionsComponent.EditTopActionsState) this.sheetData, function12, function2, modifierCompanion, composer, reorderFlags);
                return Unit.INSTANCE;
        }
    }
}
