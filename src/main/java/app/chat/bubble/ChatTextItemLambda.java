/*
 * Holds the arguments of one call to the target composable in this package so Compose can rerun
 * that call on its own when its scope is invalidated. invoke takes the composer and passes the
 * stored values back in their original order.
 */
package app.chat.bubble;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes GooglePaymentProvider with the captured arguments on recomposition.
 */
public final class ChatTextItemLambda implements Function2 {
    public final String text;
    public final String contentDescription;
    public final boolean isMine;
    public final Modifier.Companion style;
    public final Function0 onClick;

    /**
     * The constructor only copies the five values into fields, which invoke later passes
     * positionally.
     */
    public ChatTextItemLambda(String text, String contentDescription, boolean isMine, Function0 onClick, Modifier.Companion style, int changed) {
        this.text = text;
        this.contentDescription = contentDescription;
        this.isMine = isMine;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // updateChangedFlags(1) sets only the low bit, the flag that makes the replayed call run
        // rather than skip. The trailing 0 is passed unchanged.
        GooglePaymentProviderKt.GooglePaymentProvider(this.text, this.contentDescription, this.isMine, this.onClick, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
