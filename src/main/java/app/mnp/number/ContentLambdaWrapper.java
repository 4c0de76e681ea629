/*
 * Keeps the arguments of an earlier composable call so that call can be made again: invoke picks
 * the target by kind and passes the stored content, modifier and flags back in. Kind 0 redraws the
 * phone number screen, and any other kind draws the commands layout of a tournament grid item.
 * What content holds therefore depends on kind, and a mismatch fails the cast with a
 * ClassCastException.
 */
package app.mnp.number;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.showcase.talrovo.TalroVoTournamentsGridItemKt;

import app.sport.model.TalroVoEvent;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ContentLambdaWrapper implements Function2 {

    public final int changedFlags;
    public final Object content;
    public final Modifier modifier;
    public final int kind;

    public ContentLambdaWrapper(Object content, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer realComposer = (Composer) o;
        ((Integer) o2).getClass();
        switch (kind) {
            case 0:
                // Bit 1 is ORed into the stored flags before they are recalculated for the
                // repeated call.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PhoneNumberScreenKt.PhoneNumberScreen((PhoneNumberComponentImpl) content, modifier, realComposer, changed);
                return Unit.INSTANCE;
            default:
                final int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TalroVoTournamentsGridItemKt.showCommandsLayout((TalroVoEvent) content, modifier, realComposer, changed1);
        }
        return Unit.INSTANCE;
    }
}
