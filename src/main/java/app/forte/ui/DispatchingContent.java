/*
 * Restart lambda shared by two composables. The constructor that is used fixes kind, and invoke
 * then calls either OnBackAlertDialogScreen or CounterOfferContentKt.AnimatedContentWrapper with
 * the captured callback, modifier and action. Fields are typed Object so that both constructor
 * shapes fit, and invoke casts them back according to kind.
 */
package app.forte.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.counteroffer.CounterOfferContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class DispatchingContent
implements Function2 {
    public final Object action;
    public final int changedFlags;
    // selects which composable is invoked: 0 for the dialog screen, 1 for the animated content
    public final int kind;
    public final Object modifier;
    public final Function0 onDismiss;

    /**
     * For kind 0 the Modifier.Companion is held in action and the second Function0 in modifier.
     * invoke reads them back from those same fields.
     */
    public DispatchingContent(Function0 function0, Modifier.Companion companion, Function0 function02, int changedFlags) {
        this.kind = 0;
        this.onDismiss = function0;
        this.action = companion;
        this.modifier = function02;
        this.changedFlags = changedFlags;
    }

    /**
     * For kind 1 the Modifier sits in modifier and the Function3 content sits in action.
     */
    public DispatchingContent(Function0 function0, Modifier modifier, Function3 function3, int changedFlags) {
        this.kind = 1;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.action = function3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Both arms give the same value: the stored flags with the lowest bit set. For example,
        // stored 6 becomes 7 before updateChangedFlags.
        n = n != 0 ? RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1) : RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only kind 1 takes the case. Any other kind value leaves the switch and takes the dialog
        // path below.
        switch (this.kind) {
            case 1: {
                Function3 function3 = (Function3)this.action;
                Modifier modifier = (Modifier)this.modifier;
                CounterOfferContentKt.AnimatedContentWrapper(this.onDismiss, modifier, function3, composer, n);
                return Unit.INSTANCE;
            }
        }
        Modifier.Companion companion = (Modifier.Companion)this.action;
        Function0 function0 = (Function0)this.modifier;
        OnBackAlertDialogScreenKt.OnBackAlertDialogScreen(this.onDismiss, companion, function0, composer, n);
        return Unit.INSTANCE;
    }
}
