/*
 * Defers a Description call with one stored string, run when invoked with a Composer and an int.
 */
package solsarix.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeStringLambda implements Function2 {
    public final int $changed;
    public final String str;

    public ComposeStringLambda(String str, int i) {
        this.str = str;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is OR-ed into the stored flags before conversion. For example, a stored 6 becomes
        // 7.
        my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixDetailsComponentKt.Description(this.str, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
