package app.design.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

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
        // The changed flags are always updateChangedFlags(1), whatever was captured at construction.
        CircularProgressKt.CircularProgress(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.key);
        return Unit.INSTANCE;
    }
}
