/*
 * Re-renders NewLabel as a Compose callback with the stored title, size and modifier, passing
 * updateChangedFlags(1) as the changed mask and 0 as the final int argument.
 */
package app.services.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TitledTextLambda implements Function2 {
    public final String title;
    /**
     * Kept as a long and passed to NewLabel unchanged; nothing here narrows or checks it.
     */
    public final long size;
    public final Modifier modifier;

    /**
     * The changed argument is not stored; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public TitledTextLambda(int changed, long size, Modifier modifier, String title) {
        this.title = title;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        NewLabelKt.NewLabel(this.title, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
