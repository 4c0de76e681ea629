/*
 * Captures a title, subtitle, footer, action callback and modifier, and when invoked with a
 * composer renders ConnectRoamingWithPriceContent from them. The integer second argument is
 * unboxed but not used.
 */
package roaming2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DetailsContentCallbacks implements Function2 {
    public final String title;
    public final String subtitle;
    public final String footer;
    public final Function0 onAction;
    public final Modifier modifier;

    public DetailsContentCallbacks(int i, Modifier modifier2, String str, String str2, String str3, Function0 function0) {
        this.title = str;
        this.subtitle = str2;
        this.footer = str3;
        this.onAction = function0;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The callee takes the changed flags first, then composer and modifier, which differs from
        // the constructor's order, so any reordering here must follow that signature. The flags
        // value is fixed, not derived from the caller.
        B2BRoamingDetailsScreenContentKt.ConnectRoamingWithPriceContent(RecomposeScopeImplKt.updateChangedFlags(24577),
                composer,
                modifier,
                title,
                subtitle,
                footer,
                onAction);
        return Unit.INSTANCE;
    }
}
