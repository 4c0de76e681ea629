/*
 * Stores the arguments of one ConfirmExitScreen call and repeats that call each time it is invoked
 * with a composer. The second argument of invoke is ignored.
 */
package delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MnpContentLambda implements Function2 {
    public final String $confirmButtonText;
    public final String $exitDialogText;
    public final String $exitDialogTitle;
    public final Modifier.Companion $modifier;
    public final Function0<Unit> $onBackClicked;
    public final Function0<Unit> $startOver;

    /**
     * The changed argument is not stored; only the modifier, texts and two callbacks are kept.
     */
    public MnpContentLambda(int changed, Modifier.Companion modifier, String exitDialogTitle, String exitDialogText, String confirmButtonText, Function0<Unit> onBackClicked, Function0<Unit> startOver) {
        this.$onBackClicked = onBackClicked;
        this.$startOver = startOver;
        this.$exitDialogTitle = exitDialogTitle;
        this.$exitDialogText = exitDialogText;
        this.$confirmButtonText = confirmButtonText;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1) instead of being derived from the caller's flags, so
        // every recomposition forces this call.
        ConfirmExitScreenKt.ConfirmExitScreen(this.$modifier, this.$exitDialogTitle, this.$exitDialogText, this.$confirmButtonText, this.$onBackClicked, this.$startOver, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        // The result is always Unit, whatever ConfirmExitScreen draws.
        return Unit.INSTANCE;
    }
}
