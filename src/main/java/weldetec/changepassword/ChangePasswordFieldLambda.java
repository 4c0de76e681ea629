/*
 * Keeps the arguments of one OtpTextFieldKt.OtpItemGroup call and re-issues that call with a
 * supplied Composer when invoked. The arguments include an arrangement, a label, two text styles,
 * a line limit, a placeholder, a shape and three long measurements.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class ChangePasswordFieldLambda implements Function2 {
    public final Arrangement.Horizontal colors;
    public final long contentPadding;
    /**
     * Passed to OtpItemGroup unchanged; it does not feed the changed mask.
     */
    public final int flags;
    public final String label;
    public final int maxLines;
    public final String placeholder;
    public final Shape shape;
    /**
     * contentPadding, offset and size are raw long values handed straight to OtpItemGroup; this
     * class neither reads nor converts them.
     */
    public final long size;
    public final TextStyle textStyle;
    public final TextStyle trailingIcon;
    public final long offset;

    public ChangePasswordFieldLambda(Arrangement.Horizontal colors, String label, TextStyle textStyle, int maxLines, String placeholder, TextStyle trailingIcon, long contentPadding, Shape shape, long offset, long size, int flags, int unusedFlags) {
        this.colors = colors;
        this.label = label;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.offset = offset;
        this.size = size;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed mask always comes from the constant 1, so re-runs carry over none of the
        // original call's flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OtpTextFieldKt.OtpItemGroup(this.colors, this.label, this.textStyle, this.maxLines, this.placeholder, this.trailingIcon, this.contentPadding, this.shape, this.offset, this.size, this.flags, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
