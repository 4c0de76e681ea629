/*
 * Composable lambda that calls showCardInfo again with the card-info arguments captured at
 * construction and the Composer it receives as its first argument. The second argument must be a
 * non-null Integer, but its value is not read. The flags passed on are fixed rather than taken
 * from a stored value.
 */
package app.cardinfo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import simply.card.JalleVioContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {

    public final JalleVioContract.JalleVioLocale state;
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    public final JalleVioContract.CvvState actionType;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final Function0 onSecondary;
    public final androidx.compose.ui.e_2 modifier;

    /**
     * Callbacks reach showCardInfo in constructor order, onSecondary before onDismiss, even though
     * the fields are declared the other way round.
     */
    public ContentInvoker(JalleVioContract.JalleVioLocale state, String title, String subtitle, String actionLabel, JalleVioContract.CvvState actionType, Function1 onAction, Function0 onSecondary, Function0 onDismiss, androidx.compose.ui.e_2 modifier, int changed) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.actionType = actionType;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Flags are recomputed from the constant 1 on every call.
        changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
        JalleVioInfoKt.showCardInfo(this.state, this.title, this.subtitle, this.actionLabel, this.actionType, this.onAction, this.onSecondary, this.onDismiss, this.modifier, composer, changed1);
        return Unit.INSTANCE;
    }
}
