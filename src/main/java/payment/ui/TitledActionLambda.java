/*
 * Restart lambda for PaymentSimpleDialogKt.showSimpleDialog. It captures three strings, a click
 * handler and the caller's changed mask, and when invoked with a composer it shows the same dialog
 * again.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TitledActionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * The three strings share one type, so only their position distinguishes title, subtitle and
     * caption in the call.
     */
    public final String caption;
    public final Function0 onClick;
    public final int changed;

    public TitledActionLambda(String title, String subtitle, String caption, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Bit 0 is forced on so that showSimpleDialog treats this as a recomposition of the stored
        // arguments.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentSimpleDialogKt.showSimpleDialog(this.title, this.subtitle, this.caption, this.onClick, composer, $changed);
        return Unit.INSTANCE;
    }
}
