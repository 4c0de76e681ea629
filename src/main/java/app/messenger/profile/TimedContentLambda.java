/*
 * Recomposition callback that calls ProfileScreenContent again with the view model, time value,
 * click callback and modifier captured at construction. invoke takes the Composer as its first
 * argument and ignores the second.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import simply.card.JalleVioContract.State2;

public final class TimedContentLambda implements Function2 {
    public final Function0<Unit> $onClick;
    public final State2 $viewModel;
    public final long $timeMillis;
    public final Modifier $modifier;

    /**
     * The trailing int argument is not stored, and invoke always passes updateChangedFlags(1), so
     * changed bits given here never reach the call.
     */
    public TimedContentLambda(State2 state2, long j, Function0<Unit> function0, Modifier modifier, int i) {
        this.$viewModel = state2;
        this.$timeMillis = j;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        State2 $viewModel = this.$viewModel;
        long $timeMillis = this.$timeMillis;
        Function0<Unit> $onClick = this.$onClick;
        Modifier $modifier = this.$modifier;
        ProfileScreenKt.ProfileScreenContent($viewModel, $timeMillis, $onClick, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
