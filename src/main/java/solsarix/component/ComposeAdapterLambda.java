/*
 * Wraps one of two composables in a function that takes a Composer and an int. Kind 0 draws
 * ComponentTitle and any other kind draws WarningComponent, both with the stored text and
 * modifier. The kind is taken from the second constructor argument.
 */
package solsarix.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callbacks7.WarningComponentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeAdapterLambda implements Function2 {
    public final int kind;
    public final Modifier.Companion modifier;
    public final String text;

    public ComposeAdapterLambda(int i, int variant, Modifier.Companion modifier, String str) {
        this.kind = variant;
        this.text = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Changed flags are fixed at updateChangedFlags(1), and the trailing 0 is passed
                // as the last argument.
                my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixDetailsComponentKt.ComponentTitle(this.text, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                WarningComponentKt.WarningComponent(this.text, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
