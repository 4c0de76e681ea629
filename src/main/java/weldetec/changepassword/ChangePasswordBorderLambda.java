/*
 * Captures the arguments of OtpTextFieldKt.OtpItemView so the call can be repeated with a new
 * Composer. invoke forwards the stored text, style, offsets, shape, modifier and enabled flag,
 * together with a changed mask derived from the stored flags.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class ChangePasswordBorderLambda implements Function2 {
    public final int flags;
    public final long offsetX;
    public final long offsetY;
    public final Modifier modifier;
    public final boolean enabled;

    public ChangePasswordBorderLambda(String text, TextStyle style, long offsetX, long offsetY, Shape textStyle, Modifier modifier, boolean enabled, int flags) {
        this.text = text;
        this.style = style;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final String text;
    public final TextStyle style;
    /**
     * Despite its name, this field holds a Shape and fills the Shape position of OtpItemView.
     */
    public final Shape textStyle;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags are ORed with 1, so stored flags of 6 become 7 before
        // updateChangedFlags maps them; the low bit set here is the one Compose reads as a forced
        // re-run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        OtpTextFieldKt.OtpItemView(this.text, this.style, this.offsetX, this.offsetY, this.textStyle, this.modifier, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
