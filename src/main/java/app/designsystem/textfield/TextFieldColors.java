package app.designsystem.textfield;

import B5.h_2;

import F3.k_2;

import Y0.M_2;

import androidx.camera.core.impl.v0_2;

import gf.v_2;

import Hj.a_2;

/**
 * Holds the twenty-two colors a text field uses for its text, cursor, background, icons, labels,
 * placeholder and indicator line, each set for the normal, disabled, error, focused or unfocused
 * state. Instances never change after construction, so two instances built from equal colors
 * compare equal.
 */
public final class TextFieldColors {
    /**
     * Each color is a packed long, compared through M_2.c and printed through M_2.i rather than
     * read as a raw number.
     */
    public final long backgroundColor;
    public final long cursorColor;
    public final long disabledIndicatorColor;
    public final long disabledLabelColor;
    public final long disabledLeadingIconColor;
    public final long disabledPlaceholderColor;
    public final long disabledTextColor;
    public final long disabledTrailingIconColor;
    public final long errorCursorColor;
    public final long errorIndicatorColor;
    public final long errorLabelColor;
    public final long errorLeadingIconColor;
    public final long errorTrailingIconColor;
    public final long focusedIndicatorColor;
    public final long focusedLabelColor;
    public final long indicatorColor;
    public final long leadingIconColor;
    public final long placeholderColor;
    public final long textColor;
    public final long trailingIconColor;
    public final long unfocusedIndicatorColor;
    public final long unfocusedLabelColor;

    /**
     * The argument order differs from the field declaration order; callers pass arguments by
     * position, so moving a parameter silently swaps two colors.
     */
    public TextFieldColors(long textColor, long cursorColor, long errorCursorColor, long disabledTextColor, long backgroundColor, long leadingIconColor, long disabledLeadingIconColor, long errorLeadingIconColor, long trailingIconColor, long disabledTrailingIconColor, long errorTrailingIconColor, long focusedLabelColor, long unfocusedLabelColor, long disabledLabelColor, long errorLabelColor, long placeholderColor, long disabledPlaceholderColor, long indicatorColor, long disabledIndicatorColor, long errorIndicatorColor, long focusedIndicatorColor, long unfocusedIndicatorColor) {
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.errorCursorColor = errorCursorColor;
        this.disabledTextColor = disabledTextColor;
        this.backgroundColor = backgroundColor;
        this.leadingIconColor = leadingIconColor;
        this.disabledLeadingIconColor = disabledLeadingIconColor;
        this.errorLeadingIconColor = errorLeadingIconColor;
        this.trailingIconColor = trailingIconColor;
        this.disabledTrailingIconColor = disabledTrailingIconColor;
        this.errorTrailingIconColor = errorTrailingIconColor;
        this.focusedLabelColor = focusedLabelColor;
        this.unfocusedLabelColor = unfocusedLabelColor;
        this.disabledLabelColor = disabledLabelColor;
        this.errorLabelColor = errorLabelColor;
        this.placeholderColor = placeholderColor;
        this.disabledPlaceholderColor = disabledPlaceholderColor;
        this.indicatorColor = indicatorColor;
        this.disabledIndicatorColor = disabledIndicatorColor;
        this.errorIndicatorColor = errorIndicatorColor;
        this.focusedIndicatorColor = focusedIndicatorColor;
        this.unfocusedIndicatorColor = unfocusedIndicatorColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldColors)) {
            return false;
        }
        TextFieldColors textFieldColors = (TextFieldColors) obj;
        // Every field is compared with M_2.c instead of ==, so equality follows the color
        // comparison in M_2. Keep this in step with hashCode whenever a field is added or removed.
        if (!M_2.c(this.textColor, textFieldColors.textColor)) {
            return false;
        }
        if (!M_2.c(this.cursorColor, textFieldColors.cursorColor)) {
            return false;
        }
        if (!M_2.c(this.errorCursorColor, textFieldColors.errorCursorColor)) {
            return false;
        }
        if (!M_2.c(this.disabledTextColor, textFieldColors.disabledTextColor)) {
            return false;
        }
        if (!M_2.c(this.backgroundColor, textFieldColors.backgroundColor)) {
            return false;
        }
        if (!M_2.c(this.leadingIconColor, textFieldColors.leadingIconColor)) {
            return false;
        }
        if (!M_2.c(this.disabledLeadingIconColor, textFieldColors.disabledLeadingIconColor)) {
            return false;
        }
        if (!M_2.c(this.errorLeadingIconColor, textFieldColors.errorLeadingIconColor)) {
            return false;
        }
        if (!M_2.c(this.trailingIconColor, textFieldColors.trailingIconColor)) {
            return false;
        }
        if (!M_2.c(this.disabledTrailingIconColor, textFieldColors.disabledTrailingIconColor)) {
            return false;
        }
        if (!M_2.c(this.errorTrailingIconColor, textFieldColors.errorTrailingIconColor)) {
            return false;
        }
        if (!M_2.c(this.focusedLabelColor, textFieldColors.focusedLabelColor)) {
            return false;
        }
        if (!M_2.c(this.unfocusedLabelColor, textFieldColors.unfocusedLabelColor)) {
            return false;
        }
        if (!M_2.c(this.disabledLabelColor, textFieldColors.disabledLabelColor)) {
            return false;
        }
        if (!M_2.c(this.errorLabelColor, textFieldColors.errorLabelColor)) {
            return false;
        }
        if (!M_2.c(this.placeholderColor, textFieldColors.placeholderColor)) {
            return false;
        }
        if (!M_2.c(this.disabledPlaceholderColor, textFieldColors.disabledPlaceholderColor)) {
            return false;
        }
        if (!M_2.c(this.indicatorColor, textFieldColors.indicatorColor)) {
            return false;
        }
        if (!M_2.c(this.disabledIndicatorColor, textFieldColors.disabledIndicatorColor)) {
            return false;
        }
        if (!M_2.c(this.errorIndicatorColor, textFieldColors.errorIndicatorColor)) {
            return false;
        }
        if (!M_2.c(this.focusedIndicatorColor, textFieldColors.focusedIndicatorColor)) {
            return false;
        }
        // The last field decides the result directly; the object is equal only if all twenty-two
        // checks pass.
        if (M_2.c(this.unfocusedIndicatorColor, textFieldColors.unfocusedIndicatorColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This local is never read.
        int colorConstant = M_2.k;
        // This builds a 31-multiplier hash chain in constructor order, from textColor innermost to
        // unfocusedIndicatorColor outermost. Each a_2.e step folds one color into the running
        // value, and unfocusedIndicatorColor is added without a further multiply. A field missing
        // here but present in equals still keeps the contract, but it weakens the hash.
        return v_2.a(this.unfocusedIndicatorColor) + a_2.e(this.focusedIndicatorColor, a_2.e(this.errorIndicatorColor, a_2.e(this.disabledIndicatorColor, a_2.e(this.indicatorColor, a_2.e(this.disabledPlaceholderColor, a_2.e(this.placeholderColor, a_2.e(this.errorLabelColor, a_2.e(this.disabledLabelColor, a_2.e(this.unfocusedLabelColor, a_2.e(this.focusedLabelColor, a_2.e(this.errorTrailingIconColor, a_2.e(this.disabledTrailingIconColor, a_2.e(this.trailingIconColor, a_2.e(this.errorLeadingIconColor, a_2.e(this.disabledLeadingIconColor, a_2.e(this.leadingIconColor, a_2.e(this.backgroundColor, a_2.e(this.disabledTextColor, a_2.e(this.errorCursorColor, a_2.e(this.cursorColor, v_2.a(this.textColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String textColor = M_2.i(this.textColor);
        String cursorColor = M_2.i(this.cursorColor);
        String errorCursorColor = M_2.i(this.errorCursorColor);
        String disabledTextColor = M_2.i(this.disabledTextColor);
        String backgroundColor = M_2.i(this.backgroundColor);
        String leadingIconColor = M_2.i(this.leadingIconColor);
        String disabledLeadingIconColor = M_2.i(this.disabledLeadingIconColor);
        String errorLeadingIconColor = M_2.i(this.errorLeadingIconColor);
        String trailingIconColor = M_2.i(this.trailingIconColor);
        String disabledTrailingIconColor = M_2.i(this.disabledTrailingIconColor);
        String errorTrailingIconColor = M_2.i(this.errorTrailingIconColor);
        String focusedLabelColor = M_2.i(this.focusedLabelColor);
        String unfocusedLabelColor = M_2.i(this.unfocusedLabelColor);
        String disabledLabelColor = M_2.i(this.disabledLabelColor);
        String errorLabelColor = M_2.i(this.errorLabelColor);
        String placeholderColor = M_2.i(this.placeholderColor);
        String disabledPlaceholderColor = M_2.i(this.disabledPlaceholderColor);
        String indicatorColor = M_2.i(this.indicatorColor);
        String disabledIndicatorColor = M_2.i(this.disabledIndicatorColor);
        String errorIndicatorColor = M_2.i(this.errorIndicatorColor);
        String focusedIndicatorColor = M_2.i(this.focusedIndicatorColor);
        String unfocusedIndicatorColor = M_2.i(this.unfocusedIndicatorColor);
        // The text starts with the name InitiumTextFieldColors, not the class name. Each helper
        // call appends a value and then the label of the next field, so the labels and values must
        // stay interleaved in this order.
        StringBuilder f = k_2.f("InitiumTextFieldColors(textColor=", textColor, ", cursorColor=", cursorColor,
                ", errorCursorColor=");
        v0_2.p(f, errorCursorColor, ", disabledTextColor=", disabledTextColor, ", backgroundColor=");
        v0_2.p(f, backgroundColor, ", leadingIconColor=", leadingIconColor, ", disabledLeadingIconColor=");
        v0_2.p(f, disabledLeadingIconColor, ", errorLeadingIconColor=", errorLeadingIconColor, ", trailingIconColor=");
        v0_2.p(f, trailingIconColor, ", disabledTrailingIconColor=", disabledTrailingIconColor, ", errorTrailingIconColor=");
        v0_2.p(f, errorTrailingIconColor, ", focusedLabelColor=", focusedLabelColor, ", unfocusedLabelColor=");
        v0_2.p(f, unfocusedLabelColor, ", disabledLabelColor=", disabledLabelColor, ", errorLabelColor=");
        v0_2.p(f, errorLabelColor, ", placeholderColor=", placeholderColor, ", disabledPlaceholderColor=");
        v0_2.p(f, disabledPlaceholderColor, ", indicatorColor=", indicatorColor, ", disabledIndicatorColor=");
        v0_2.p(f, disabledIndicatorColor, ", errorIndicatorColor=", errorIndicatorColor, ", focusedIndicatorColor=");
        return h_2.i(f, focusedIndicatorColor, ", unfocusedIndicatorColor=", unfocusedIndicatorColor, ")");
    }
}
