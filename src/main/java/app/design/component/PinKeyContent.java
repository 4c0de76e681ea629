/*
 * Replays an OtpCell call for Compose: it stores the cell's modifier, separator character, masking
 * flag, text and changed flags, and invoke passes them to OtpCell with the Composer it receives,
 * adjusting only the flags.
 */
package app.design.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinKeyContent implements Function2 {
    public final Modifier modifier;

    /**
     * Held as a boxed Character, so it may be null and is handed to OtpCell unchanged.
     */
    public final Character separator;

    public final boolean isMasked;

    public final String text;

    public final int changedFlags;

    public PinKeyContent(Modifier modifier, Character ch, boolean z, String str, int changedFlags) {
        this.modifier = modifier;
        this.separator = ch;
        this.isMasked = z;
        this.text = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.text;
        PinInputKtKt.OtpCell(this.modifier, this.separator, this.isMasked, str, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
