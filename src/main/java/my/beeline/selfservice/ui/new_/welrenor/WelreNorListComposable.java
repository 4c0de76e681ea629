/*
 * Holds the arguments for ListTabComposable, so a Compose host can call it later as a two-argument
 * function taking a Composer and an int.
 */
package my.beeline.selfservice.ui.new_.welrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WelreNorListComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes changed and defaults first, while ListTabComposable receives them
     * after the callback. Callers must keep the two orders apart.
     */
    public WelreNorListComposable(int changed, int defaults, Modifier modifier, String text, Function1 callback) {
        this.modifier = modifier;
        this.text = text;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The host's int is unboxed and passed last, after the stored flags.
        return ListKt.ListTabComposable(this.modifier, this.text, this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
