/*
 * Replays one of four composable calls from two stored arguments; index picks the call and fixes
 * how first and second are cast. Each case takes the Composer from the first argument and, as the
 * changed flags, passes the value of RecomposeScopeImplKt.updateChangedFlags for a fixed constant
 * rather than the incoming int.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.alnevia.MusicScreens;

import obbefen.ui.ObbeFenContentKt;
import obbefen.ui.OrderFiltersState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.core.common.UiText;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;

import uitext.UiTextViewsKt;

public final class ComposeContentWrapper implements Function2 {
    /**
     * 0, 1 and 2 are listed cases; any other value, including negatives, draws PlainText.
     */
    public final int index;
    /**
     * Its type depends on index; a mismatch throws ClassCastException when invoked, not when
     * constructed.
     */
    public final Object first;
    public final Object second;

    public ComposeContentWrapper(Object first, int changed, Object second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            // first is the component whose renderContent is called; second is the Modifier passed
            // to it.
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((UserRegisterComponentImpl) this.first).renderContent((Modifier) this.second, composer, changedFlags);
                break;
            case 1:
                // second must be exactly Modifier.Companion, the empty modifier; a chained
                // Modifier fails this cast.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ((MusicScreens) this.first).RadioListScreen((Modifier.Companion) this.second, composer, changedFlags2);
                break;
            case 2:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ObbeFenContentKt.WeldeTecOrderFilters((OrderFiltersState) this.first, (ObbeFenComponent) this.second, composer, changedFlags3);
                break;
            default:
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(7);
                UiTextViewsKt.PlainText((UiText.Plain) this.first, (Modifier) this.second, composer, changedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
