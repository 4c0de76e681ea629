/*
 * Replays one ExchangeToolbar call with a captured modifier, text and two callbacks, using fixed
 * change flags rather than any the caller gives.
 */
package balance.exchange.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ExchangeSectionWrapper implements Function2 {
    public final String text;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;


    public ExchangeSectionWrapper(int segmentCount, androidx.compose.ui.Modifier modifier, String text, Function0 onAction, Function0 onDismiss) {
        this.onAction   = onAction;
        this.onDismiss  = onDismiss;
        this.text       = text;
        this.modifier   = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags are the constant 3073 put through updateChangedFlags on every call,
        // independent of the invocation's integer and of anything captured.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        String text = this.text;
        // Arguments are passed as modifier, text, onAction, onDismiss, then the composer and the
        // flags.
        ExchangeToolbarKt.ExchangeToolbar(this.modifier, text, this.onAction, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
