/*
 * Restart lambda that calls HitterContent again with the exact state and callbacks it captured, so
 * the screen can be recomposed on its own with the original arguments.
 */
package app.hitter.compose;

import app.hitter.ui.HitterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class HitterScreenLambda implements Function2<Composer, Integer, Unit> {
    /**
     * The changed flags of the original call, kept so that the restart passes matching flags.
     */
    public final int $$changed;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onCancelClick;
    public final Function0<Unit> $onDismiss;
    public final Function1<? super Long, Unit> $onOrderClick;
    public final Function0<Unit> $onPayClick;
    public final Function1<? super Long, Unit> $onRefresh;
    public final Function0<Unit> $onRetry;
    public final HitterViewModel.HitterScreenState $state;

    public HitterScreenLambda(HitterViewModel.HitterScreenState state, Function0<Unit> onBack, Function0<Unit> onRetry, Function1<? super Long, Unit> onOrderClick, Function0<Unit> onPayClick, Function0<Unit> onCancelClick, Function1<? super Long, Unit> onRefresh, Function0<Unit> onDismiss, int changed) {
        this.$state = state;
        this.$onBack = onBack;
        this.$onRetry = onRetry;
        this.$onOrderClick = onOrderClick;
        this.$onPayClick = onPayClick;
        this.$onCancelClick = onCancelClick;
        this.$onRefresh = onRefresh;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Sets bit 1 in the stored flags and passes them through updateChangedFlags before calling
        // HitterContent with the same arguments in the same order as the original call.
        HitterComposeScreenKt.HitterContent(this.$state, this.$onBack, this.$onRetry, this.$onOrderClick, this.$onPayClick, this.$onCancelClick, this.$onRefresh, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
