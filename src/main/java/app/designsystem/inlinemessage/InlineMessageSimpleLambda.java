/*
 * Re-invokes InlineMessageKt.TrailingIcon for a captured message type, forwarding the stored
 * changed flags through updateChangedFlags.
 */
package app.designsystem.inlinemessage;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class InlineMessageSimpleLambda implements Function2 {
    public final InlineMessageType type;
    public final int changed;

    public InlineMessageSimpleLambda(InlineMessageType type, int changed) {
        this.type = type;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object valueObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) valueObject).intValue();
        // OR-ing 1 into the stored flags sets bit 0 on every re-invocation, whatever the original
        // call passed.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        InlineMessageKt.TrailingIcon(type, composer, changedBits);
        return Unit.INSTANCE;
    }
}
