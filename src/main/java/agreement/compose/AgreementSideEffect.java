/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer. Kind 0 draws the service agreement content from a contract state and two callbacks.
 * Kind 1 draws a subscription bottom sheet from a callback and two composable lambdas. The fields
 * hold different types for each kind and invoke casts them back by kind, so an instance only works
 * for the call its constructor set up.
 */
package agreement.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import partners.agreement.PartnersAgreementContract;

import my.beeline.hub.feature.subscription.ui.SubscriptionScreenKt;

public final class AgreementSideEffect implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object firstArg;
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * Typed as kotlin.Function so it can hold the second Function0 of kind 0 or the second
     * ComposableLambdaImpl of kind 1.
     */
    public final kotlin.Function sideEffect;
    public final androidx.compose.ui.Modifier modifier;

    public AgreementSideEffect(PartnersAgreementContract.State2 state, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function1, androidx.compose.ui.Modifier.Companion companion, int i) {
        this.kind = 0;
        this.firstArg = state;
        this.callback = function0;
        this.sideEffect = function1;
        this.modifier = companion;
    }

    public AgreementSideEffect(kotlin.jvm.functions.Function0 function0, ComposableLambdaImpl composableLambda, ComposableLambdaImpl composable2Lambda, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.callback = function0;
        this.firstArg = composableLambda;
        this.sideEffect = composable2Lambda;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer1;
        int i;
        switch (this.kind) {
            case 0: {
                composer1 = (Composer) composer;
                ((Integer) obj).intValue();
                // 0 | 1 is 1, so only the lowest bit is set before updateChangedFlags.
                i = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
                ServiceAgreementContentKt.serviceAgreementContent((PartnersAgreementContract.State2)this.firstArg, this.callback, (kotlin.jvm.functions.Function0)this.sideEffect, (androidx.compose.ui.Modifier.Companion)this.modifier, composer1, i);
                return Unit.INSTANCE;
            }
            default: {
                composer1 = (Composer) composer;
                ((Integer) obj).intValue();
                // 1 | 432 is 433, so besides the lowest bit the fixed bits 432 are sent to the
                // bottom sheet call on every run.
                i = RecomposeScopeImplKt.updateChangedFlags(1 | 432);
                SubscriptionScreenKt.BottomSheetContent(this.callback, (ComposableLambdaImpl)this.firstArg, (ComposableLambdaImpl)this.sideEffect, this.modifier, composer1, i);
                return Unit.INSTANCE;
            }
        }
    }
}
