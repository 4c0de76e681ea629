/*
 * Replays a PinInput call for Compose with stored length, label, placeholder, click callback and
 * changed flags; invoke takes the Composer, ignores its Integer argument and passes
 * updateChangedFlags(changedFlags | 1) as the flags.
 */
package app.design.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinTitleContent implements Function2 {
    /**
     * Passed through as PinInput's first argument; nothing here checks its range.
     */
    public final int length;

    public final String label;

    public final String placeholder;

    /**
     * Passed to PinInput unchanged; this class never calls it itself.
     */
    public final Function1 onClick;

    public final int changedFlags;

    public PinTitleContent(int length, String str, String str2, Function1 onClick, int changedFlags) {
        this.length = length;
        this.label = str;
        this.placeholder = str2;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.placeholder;
        Function1 onClick = this.onClick;
        PinInputKtKt.PinInput(this.length, this.label, str, onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
