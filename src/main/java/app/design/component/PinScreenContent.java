package app.design.component;

import Tg.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws CircularProgress with the captured modifier and key.
 */
public final class PinScreenContent implements Function2 {
    public final Modifier modifier;

    public final int key;

    // The second argument is not kept.
    public PinScreenContent(Modifier modifier, int changed, int key) {
        this.modifier = modifier;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are always B_2.t(1), whatever was captured at construction.
        CircularProgress.CircularProgress(this.modifier, B_2.t(1), composer, this.key);
        return Unit.INSTANCE;
    }
}
