/*
 * Captures every argument of an InlineMessage call and, when invoked with a composer, calls
 * InlineMessageKt.InlineMessage again with exactly those stored values, then returns Unit. The
 * composition can therefore re-run the message on its own, using the state it was first given.
 */
package app.designsystem.inlinemessage;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InlineMessageLambda implements Function2 {
    public final InlineMessageType type;
    public final Modifier modifier;
    public final String title;
    public final String text;
    public final boolean showIcon;
    public final boolean dismissible;
    public final Function0 onDismiss;

    public InlineMessageLambda(InlineMessageType type, Modifier modifier, String title, String text, boolean showIcon, boolean dismissible, Function0 onDismiss, int unused) {
        this.type = type;
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.showIcon = showIcon;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object valueObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) valueObject).getClass();
        // The changed flags come from a fixed constant rather than from the caller. The trailing 0
        // passed below marks no parameter as defaulted, so every captured field is used as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(24625);
        boolean dismissible = this.dismissible;
        Function0 onDismiss = this.onDismiss;
        InlineMessageKt.InlineMessage(type, modifier, this.title, text, showIcon, dismissible, onDismiss, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
