/*
 * Stores the arguments of one delivery ErrorComponent call and repeats that call each time it is
 * invoked with a composer, ignoring the second argument. The texts, modifier and retry callback
 * are passed unchanged.
 */
package delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusContentLambda implements Function2 {
    public final String $errorText;
    public final String $errorTitle;
    public final String $retryText;
    public final Modifier.Companion $this_errorComponent;
    public final Function0<Unit> $vm;

    /**
     * The changed argument is not stored; the retry callback is kept in $vm and the modifier in
     * $this_errorComponent.
     */
    public StatusContentLambda(int changed, Modifier.Companion modifier, String errorTitle, String errorText, String retryText, Function0<Unit> onRetry) {
        this.$errorTitle = errorTitle;
        this.$errorText = errorText;
        this.$this_errorComponent = modifier;
        this.$retryText = retryText;
        this.$vm = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is never read, so the flags that reach ErrorComponent do not
        // depend on the caller.
        Composer composer = (Composer) obj;
        // The flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1), which forces the error component to recompose every
        // time.
        DeliveryScreenKt.ErrorComponent(this.$errorTitle, this.$errorText, this.$this_errorComponent, this.$retryText, this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
