/*
 * Holds the twenty-two colors of a text field as final packed longs, one per part and state, and
 * gives the object value semantics: equals compares every field, hashCode folds all of them, and
 * toString prints them. TextFieldDefaults.colors builds it by passing theme values by position,
 * and TextFieldComposable hands the instance on to TextFieldKt.textField. With no setters, an
 * instance never changes after construction, so instances that are equal stay equal.
 */
package app.designsystem.textfield;







/**
 * Nothing checks the values: any long is accepted, and two colors that differ in any single bit
 * compare unequal.
 */
public final class TextFieldColors {
    /**
     * Each color is a packed long, compared and printed as that number.
     */
    public final long backgroundColor;
    /**
     * colors() fills this from the cursor theme read's primary label color, while errorCursorColor
     * gets textColor, so the two cursor slots can differ.
     */
    public final long cursorColor;
    /**
     * colors() gives this the regular border color, like indicatorColor and
     * unfocusedIndicatorColor, not the disabled label color used for the other disabled slots.
     */
    public final long disabledIndicatorColor;
    public final long disabledLabelColor;
    public final long disabledLeadingIconColor;
    public final long disabledPlaceholderColor;
    /**
     * One of five disabled slots that colors() fills from a single disabledColor argument; bit 4
     * of its defaults swaps that argument for the theme value in all five at once.
     */
    public final long disabledTextColor;
    public final long disabledTrailingIconColor;
    public final long errorCursorColor;
    /**
     * colors() fills this from the error border, the only slot whose error value differs from its
     * normal one there.
     */
    public final long errorIndicatorColor;
    /**
     * colors() gives this the same label color as focusedLabelColor and unfocusedLabelColor, so
     * the label keeps its color in the error state.
     */
    public final long errorLabelColor;
    public final long errorLeadingIconColor;
    public final long errorTrailingIconColor;
    /**
     * Either the caller's value or, with bit 0x100 of the colors() defaults, the brand accent
     * indicator color.
     */
    public final long focusedIndicatorColor;
    public final long focusedLabelColor;
    public final long indicatorColor;
    /**
     * colors() passes one secondary label color here and to the three other icon slots that aren't
     * disabled.
     */
    public final long leadingIconColor;
    public final long placeholderColor;
    public final long textColor;
    public final long trailingIconColor;
    public final long unfocusedIndicatorColor;
    /**
     * Same regular border color as indicatorColor in colors(), so there only the focused and error
     * states change the indicator color.
     */
    public final long unfocusedLabelColor;

    /**
     * All twenty-two parameters are longs taken by position, so swapping two still compiles and
     * silently moves a color to the wrong slot. The fields are declared alphabetically, but this
     * parameter order is the one equals, hashCode and toString follow and TextFieldDefaults.colors
     * relies on.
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
        // Identity skips all twenty-two comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make equality asymmetric.
        if (!(obj instanceof TextFieldColors)) {
            return false;
        }
        TextFieldColors textFieldColors = (TextFieldColors) obj;
        // Every field is compared by its packed value. Keep this in step with hashCode whenever a
        // field is added or removed.
        if (this.textColor != textFieldColors.textColor) {
            return false;
        }
        if (this.cursorColor != textFieldColors.cursorColor) {
            return false;
        }
        if (this.errorCursorColor != textFieldColors.errorCursorColor) {
            return false;
        }
        if (this.disabledTextColor != textFieldColors.disabledTextColor) {
            return false;
        }
        if (this.backgroundColor != textFieldColors.backgroundColor) {
            return false;
        }
        if (this.leadingIconColor != textFieldColors.leadingIconColor) {
            return false;
        }
        if (this.disabledLeadingIconColor != textFieldColors.disabledLeadingIconColor) {
            return false;
        }
        if (this.errorLeadingIconColor != textFieldColors.errorLeadingIconColor) {
            return false;
        }
        if (this.trailingIconColor != textFieldColors.trailingIconColor) {
            return false;
        }
        if (this.disabledTrailingIconColor != textFieldColors.disabledTrailingIconColor) {
            return false;
        }
        if (this.errorTrailingIconColor != textFieldColors.errorTrailingIconColor) {
            return false;
        }
        if (this.focusedLabelColor != textFieldColors.focusedLabelColor) {
            return false;
        }
        if (this.unfocusedLabelColor != textFieldColors.unfocusedLabelColor) {
            return false;
        }
        if (this.disabledLabelColor != textFieldColors.disabledLabelColor) {
            return false;
        }
        if (this.errorLabelColor != textFieldColors.errorLabelColor) {
            return false;
        }
        if (this.placeholderColor != textFieldColors.placeholderColor) {
            return false;
        }
        if (this.disabledPlaceholderColor != textFieldColors.disabledPlaceholderColor) {
            return false;
        }
        if (this.indicatorColor != textFieldColors.indicatorColor) {
            return false;
        }
        if (this.disabledIndicatorColor != textFieldColors.disabledIndicatorColor) {
            return false;
        }
        if (this.errorIndicatorColor != textFieldColors.errorIndicatorColor) {
            return false;
        }
        if (this.focusedIndicatorColor != textFieldColors.focusedIndicatorColor) {
            return false;
        }
        // Reaching this check means the first twenty-one colors matched, so this one alone decides
        // the result.
        if (this.unfocusedIndicatorColor == textFieldColors.unfocusedIndicatorColor) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This builds a 31-multiplier hash chain in constructor order, from textColor innermost to
        // unfocusedIndicatorColor outermost. Each step adds one color's hash to the running value
        // and multiplies by 31, and unfocusedIndicatorColor is added without a further multiply. A
        // field missing here but present in equals still keeps the contract, but it weakens the
        // hash.
        return Long.hashCode(this.unfocusedIndicatorColor) + ((((((((((((((((((((Long.hashCode(this.textColor) * 31 + Long.hashCode(this.cursorColor)) * 31 + Long.hashCode(this.errorCursorColor)) * 31 + Long.hashCode(this.disabledTextColor)) * 31 + Long.hashCode(this.backgroundColor)) * 31 + Long.hashCode(this.leadingIconColor)) * 31 + Long.hashCode(this.disabledLeadingIconColor)) * 31 + Long.hashCode(this.errorLeadingIconColor)) * 31 + Long.hashCode(this.trailingIconColor)) * 31 + Long.hashCode(this.disabledTrailingIconColor)) * 31 + Long.hashCode(this.errorTrailingIconColor)) * 31 + Long.hashCode(this.focusedLabelColor)) * 31 + Long.hashCode(this.unfocusedLabelColor)) * 31 + Long.hashCode(this.disabledLabelColor)) * 31 + Long.hashCode(this.errorLabelColor)) * 31 + Long.hashCode(this.placeholderColor)) * 31 + Long.hashCode(this.disabledPlaceholderColor)) * 31 + Long.hashCode(this.indicatorColor)) * 31 + Long.hashCode(this.disabledIndicatorColor)) * 31 + Long.hashCode(this.errorIndicatorColor)) * 31 + Long.hashCode(this.focusedIndicatorColor)) * 31;
    }

    @Override
    public final String toString() {
        // String.valueOf prints each packed long as a signed decimal, not hex, so a value with the
        // top bit set shows as negative, e.g. 0x8000000000000000L prints as -9223372036854775808.
        String textColor = String.valueOf(this.textColor);
        String cursorColor = String.valueOf(this.cursorColor);
        String errorCursorColor = String.valueOf(this.errorCursorColor);
        String disabledTextColor = String.valueOf(this.disabledTextColor);
        String backgroundColor = String.valueOf(this.backgroundColor);
        String leadingIconColor = String.valueOf(this.leadingIconColor);
        String disabledLeadingIconColor = String.valueOf(this.disabledLeadingIconColor);
        String errorLeadingIconColor = String.valueOf(this.errorLeadingIconColor);
        String trailingIconColor = String.valueOf(this.trailingIconColor);
        String disabledTrailingIconColor = String.valueOf(this.disabledTrailingIconColor);
        String errorTrailingIconColor = String.valueOf(this.errorTrailingIconColor);
        String focusedLabelColor = String.valueOf(this.focusedLabelColor);
        String unfocusedLabelColor = String.valueOf(this.unfocusedLabelColor);
        String disabledLabelColor = String.valueOf(this.disabledLabelColor);
        String errorLabelColor = String.valueOf(this.errorLabelColor);
        String placeholderColor = String.valueOf(this.placeholderColor);
        String disabledPlaceholderColor = String.valueOf(this.disabledPlaceholderColor);
        String indicatorColor = String.valueOf(this.indicatorColor);
        String disabledIndicatorColor = String.valueOf(this.disabledIndicatorColor);
        String errorIndicatorColor = String.valueOf(this.errorIndicatorColor);
        String focusedIndicatorColor = String.valueOf(this.focusedIndicatorColor);
        String unfocusedIndicatorColor = String.valueOf(this.unfocusedIndicatorColor);
        // Fields appear in constructor order as name=value pairs separated by commas; a new field
        // needs an append here too, besides equals and hashCode.
        StringBuilder f = new StringBuilder("InitiumTextFieldColors(textColor=").append(textColor).append(", cursorColor=").append(cursorColor).append(", errorCursorColor=");
        f.append(errorCursorColor).append(", disabledTextColor=").append(disabledTextColor).append(", backgroundColor=");
        f.append(backgroundColor).append(", leadingIconColor=").append(leadingIconColor).append(", disabledLeadingIconColor=");
        f.append(disabledLeadingIconColor).append(", errorLeadingIconColor=").append(errorLeadingIconColor).append(", trailingIconColor=");
        f.append(trailingIconColor).append(", disabledTrailingIconColor=").append(disabledTrailingIconColor).append(", errorTrailingIconColor=");
        f.append(errorTrailingIconColor).append(", focusedLabelColor=").append(focusedLabelColor).append(", unfocusedLabelColor=");
        f.append(unfocusedLabelColor).append(", disabledLabelColor=").append(disabledLabelColor).append(", errorLabelColor=");
        f.append(errorLabelColor).append(", placeholderColor=").append(placeholderColor).append(", disabledPlaceholderColor=");
        f.append(disabledPlaceholderColor).append(", indicatorColor=").append(indicatorColor).append(", disabledIndicatorColor=");
        f.append(disabledIndicatorColor).append(", errorIndicatorColor=").append(errorIndicatorColor).append(", focusedIndicatorColor=");
        return f.append(focusedIndicatorColor).append(", unfocusedIndicatorColor=").append(unfocusedIndicatorColor).append(")").toString();
    }
}
