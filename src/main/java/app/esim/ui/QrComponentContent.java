/*
 * Restart callback that reruns DashedLine with the stored modifier; the Integer argument is only
 * checked, throwing if it is null.
 */
package app.esim.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class QrComponentContent implements Function2 {

    public final Modifier modifier;

    public QrComponentContent(
        Modifier modifier,
        int callId
    ) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();
        // Passing 1 sets the force bit, so DashedLine runs its body instead of skipping on this
        // rerun.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DashedLineKt.DashedLine(modifier, c, changed, 0);
        return Unit.INSTANCE;
    }

}
