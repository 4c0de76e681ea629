/*
 * Keeps one shimmer call's modifier, changed flags and default mask and, when Compose re-runs the
 * scope, calls NewChatScreenKt.Shimmer again with them and the current composer.
 */
package newchat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewChatSectionLambda implements Function2 {
    public final Modifier $modifier;
    public final int $$changed1;
    public final int $$default;

    public NewChatSectionLambda(Modifier modifier, int i, int i2) {
        this.$modifier = modifier;
        this.$$changed1 = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        // The default mask is passed unchanged, so parameters left at their defaults in the first
        // call stay at their defaults.
        NewChatScreenKt.Shimmer(modifier, composer, i, this.$$default);
        return Unit.INSTANCE;
    }
}
