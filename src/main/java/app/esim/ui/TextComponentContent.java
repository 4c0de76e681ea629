/*
 * Restart callback for one QR activation step. It reruns QrActivationStep with the stored index,
 * text, enabled flag and alignment modifier, forced through updateChangedFlags(1); the Integer
 * argument is only checked, throwing if it is null.
 */
package app.esim.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextComponentContent implements Function2 {

    /**
     * Step position, passed through unchanged as QrActivationStep's first argument.
     */
    public final int index;
    public final String text;
    public final boolean enabled;
    public final Modifier alignment;

    public TextComponentContent(
        int index,
        String text,
        boolean enabled,
        Modifier alignment,
        int callId
    ) {
        this.index = index;
        this.text = text;
        this.enabled = enabled;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        boolean en = enabled;
        Modifier align = alignment;
        QrActivationStepKt.QrActivationStep(index, text, en, align, c, changed, 0);
        return Unit.INSTANCE;
    }

}
