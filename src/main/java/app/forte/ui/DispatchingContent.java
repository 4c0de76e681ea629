package app.forte.ui;

import Tg.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.counteroffer.CounterOfferContentKt;

import app.di.function.a_2;
import app.di.function.p_2;
import app.di.function.q_2;

import gf.A_2;

/**
 * Dispatches to one of two composables by kind. In kind 0 the action field holds the modifier and
 * the modifier field holds the second callback.
 */
public final class DispatchingContent
implements p_2 {
    public final Object action;
    public final int changedFlags;
    // selects which composable is invoked: 0 for the dialog screen, 1 for the animated content
    public final int kind;
    public final Object modifier;
    public final a_2 onDismiss;

    public DispatchingContent(a_2 function0, Modifier.Companion companion, a_2 function02, int changedFlags) {
        this.kind = 0;
        this.onDismiss = function0;
        this.action = companion;
        this.modifier = function02;
        this.changedFlags = changedFlags;
    }

    public DispatchingContent(a_2 function0, Modifier modifier, q_2 function3, int changedFlags) {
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
        // Both kinds pass the stored flags with bit 1 set.
        n = n != 0 ? B_2.t(this.changedFlags | 1) : B_2.t(this.changedFlags | 1);
        switch (this.kind) {
            case 1: {
                q_2 function3 = (q_2)this.action;
                Modifier modifier = (Modifier)this.modifier;
                CounterOfferContentKt.AnimatedContentWrapper(this.onDismiss, modifier, function3, composer, n);
                return A_2.a;
            }
        }
        // Any kind other than 1 reaches this point, so the field casts here assume the kind 0
        // layout.
        Modifier.Companion companion = (Modifier.Companion)this.action;
        a_2 function0 = (a_2)this.modifier;
        OnBackAlertDialogScreenKt.OnBackAlertDialogScreen(this.onDismiss, companion, function0, composer, n);
        return A_2.a;
    }
}
