/*
 * Stores every argument of one OtpTextFieldKt.OtpTextField call so that Compose can call the field
 * again from the same inputs. These include the value-change callback, the styles, the line
 * limits, five long colour values, the shape and a horizontal arrangement. invoke receives the
 * Composer and ignores the passed integer apart from its type check. It rebuilds the changed mask
 * from changedFlags and passes flags through unchanged.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class ChangePasswordContentLambda implements Function2 {
    public final long backgroundColor;
    public final long borderColor;
    /**
     * Changed mask recorded at the original call; it feeds updateChangedFlags on every re-run.
     */
    public final int changedFlags;
    /**
     * Holds a horizontal Arrangement despite its name and is passed as the colors argument.
     */
    public final Arrangement.Horizontal colors;
    public final long cursorColor;
    public final long disabledColor;
    /**
     * leadingIcon and trailingIcon are TextStyle values, not icon content; each goes into its own
     * slot of OtpTextField.
     */
    public final TextStyle leadingIcon;
    public final String supportingText;
    public final TextStyle trailingIcon;
    public final String placeholder;
    public final TextStyle textStyle;
    public final long textColor;
    public final Shape shape;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String label;
    public final int maxLines;
    public final int minLines;
    /**
     * A second mask that is passed to OtpTextField as is, unlike changedFlags, which is ORed with
     * 1 first.
     */
    public final int flags;

    public ChangePasswordContentLambda(String label, Function1 onValueChange, Modifier modifier, TextStyle textStyle, int maxLines, String placeholder, TextStyle trailingIcon, String supportingText, TextStyle leadingIcon, int minLines, long textColor, long backgroundColor, long borderColor, long cursorColor, long disabledColor, Shape shape, Arrangement.Horizontal colors, int flags, int changedFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.minLines = minLines;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.cursorColor = cursorColor;
        this.disabledColor = disabledColor;
        this.shape = shape;
        this.colors = colors;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // With changedFlags 0, the value given to updateChangedFlags is 1; with changedFlags 4, it
        // is 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String label = this.label;
        Modifier modifier = this.modifier;
        Arrangement.Horizontal colors = this.colors;
        int flags = this.flags;
        OtpTextFieldKt.OtpTextField(label, this.onValueChange, modifier, this.textStyle, this.maxLines, this.placeholder, this.trailingIcon, this.supportingText, this.leadingIcon, this.minLines, this.textColor, this.backgroundColor, this.borderColor, this.cursorColor, this.disabledColor, this.shape, colors, flags, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
