/*
 * Stores the arguments for one of two composables and replays the call when invoked with a
 * Composer. Variant 0 re-renders DorleRenScreenContent for a component and a modifier, and variant
 * 1 re-renders FavoritesTitle for two strings and a number. subject and detail are typed Object
 * and cast back in invoke, so each must hold what its constructor put there.
 */
package app.dorleren.ui;

import elroVex.ui.settings.ReorderableLazyColumnScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConditionalContent implements Function2 {
    public final int variant;
    public final Object subject;
    public final Object detail;
    public final int number;

    public ConditionalContent(DefaultDorleRenComponent component, Modifier modifier, int i) {
        this.variant = 0;
        this.subject = component;
        this.detail = modifier;
        this.number = i;
    }

    public ConditionalContent(String str, int i, int i2, String str2) {
        this.variant = 1;
        this.subject = str;
        this.number = i;
        this.detail = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // In variant 0, number holds the caller's flags; they are kept and only the low
                // bit is forced on, so 4 becomes updateChangedFlags(5). In variant 1, number is an
                // argument to FavoritesTitle and the flags are fixed at 1.
                int t = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                DorleRenScreenContentKt.DorleRenScreenContent((DefaultDorleRenComponent) this.subject, (Modifier) this.detail, composer, t, 0);
                return Unit.INSTANCE;
            default:
                int t2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ReorderableLazyColumnScreenKt.FavoritesTitle((String) this.subject, this.number, (String) this.detail, composer, t2);
                return Unit.INSTANCE;
        }
    }
}
