/*
 * Value holder for sixteen switch colors stored as packed longs. It covers thumb, track, border
 * and icon for each of four states: enabled checked, enabled unchecked, disabled checked and
 * disabled unchecked. equals, hashCode and toString each visit all sixteen fields in declaration
 * order. A field added to or removed from the class therefore has to change in the constructor and
 * all three methods together. Otherwise equal objects can start hashing differently, or a color
 * can go missing from the printed form.
 */
package app.designsystem.controls;

import graphics.Color2;

import hashing.ComposeUpdater;

import core.GenderLambda;

public final class InitiumSwitchColors {
    /**
     * Colors used while the switch is enabled and checked, in the order thumb, track, border,
     * icon; the other three groups below repeat this order.
     */
    public final long checkedThumbColor;
    public final long checkedTrackColor;
    public final long checkedBorderColor;
    public final long checkedIconColor;
    /**
     * Enabled, unchecked group, in the same part order as the checked group above.
     */
    public final long uncheckedThumbColor;
    public final long uncheckedTrackColor;
    public final long uncheckedBorderColor;
    public final long uncheckedIconColor;
    /**
     * Disabled groups: the checked four here and the unchecked four after them mirror the enabled
     * groups field for field.
     */
    public final long disabledCheckedThumbColor;
    public final long disabledCheckedTrackColor;
    public final long disabledCheckedBorderColor;
    public final long disabledCheckedIconColor;
    public final long disabledUncheckedThumbColor;
    public final long disabledUncheckedTrackColor;
    public final long disabledUncheckedBorderColor;
    public final long disabledUncheckedIconColor;

    /**
     * All sixteen parameters are long and are assigned in field declaration order. An argument
     * placed in the wrong slot still compiles and only shows up as a wrong color.
     */
    public InitiumSwitchColors(long checkedThumbColor, long checkedTrackColor, long checkedBorderColor, long checkedIconColor, long uncheckedThumbColor, long uncheckedTrackColor, long uncheckedBorderColor, long uncheckedIconColor, long disabledCheckedThumbColor, long disabledCheckedTrackColor, long disabledCheckedBorderColor, long disabledCheckedIconColor, long disabledUncheckedThumbColor, long disabledUncheckedTrackColor, long disabledUncheckedBorderColor, long disabledUncheckedIconColor) {
        this.checkedThumbColor = checkedThumbColor;
        this.checkedTrackColor = checkedTrackColor;
        this.checkedBorderColor = checkedBorderColor;
        this.checkedIconColor = checkedIconColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.uncheckedIconColor = uncheckedIconColor;
        this.disabledCheckedThumbColor = disabledCheckedThumbColor;
        this.disabledCheckedTrackColor = disabledCheckedTrackColor;
        this.disabledCheckedBorderColor = disabledCheckedBorderColor;
        this.disabledCheckedIconColor = disabledCheckedIconColor;
        this.disabledUncheckedThumbColor = disabledUncheckedThumbColor;
        this.disabledUncheckedTrackColor = disabledUncheckedTrackColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
        this.disabledUncheckedIconColor = disabledUncheckedIconColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Returns false for null or any other type, since instanceof is false for null; an
        // identical reference has already returned true above.
        if (!(o instanceof InitiumSwitchColors)) return false;
        InitiumSwitchColors that = (InitiumSwitchColors) o;
        // Each pair is compared with Color2.isSame instead of ==, stopping at the first mismatch
        // in declaration order.
        if (!Color2.isSame(this.checkedThumbColor, that.checkedThumbColor))
            return false;
        if (!Color2.isSame(this.checkedTrackColor, that.checkedTrackColor))
            return false;
        if (!Color2.isSame(this.checkedBorderColor, that.checkedBorderColor)) return false;
        if (!Color2.isSame(this.checkedIconColor, that.checkedIconColor)) return false;
        if (!Color2.isSame(this.uncheckedThumbColor, that.uncheckedThumbColor))
            return false;
        if (!Color2.isSame(this.uncheckedTrackColor, that.uncheckedTrackColor))
            return false;
        if (!Color2.isSame(this.uncheckedBorderColor, that.uncheckedBorderColor))
            return false;
        if (!Color2.isSame(this.uncheckedIconColor, that.uncheckedIconColor)) return false;
        if (!Color2.isSame(this.disabledCheckedThumbColor, that.disabledCheckedThumbColor))
            return false;
        if (!Color2.isSame(this.disabledCheckedTrackColor, that.disabledCheckedTrackColor))
            return false;
        if (!Color2.isSame(this.disabledCheckedBorderColor, that.disabledCheckedBorderColor))
            return false;
        if (!Color2.isSame(this.disabledCheckedIconColor, that.disabledCheckedIconColor))
            return false;
        if (!Color2.isSame(this.disabledUncheckedThumbColor, that.disabledUncheckedThumbColor))
            return false;
        if (!Color2.isSame(this.disabledUncheckedTrackColor, that.disabledUncheckedTrackColor))
            return false;
        if (!Color2.isSame(this.disabledUncheckedBorderColor, that.disabledUncheckedBorderColor))
            return false;
        if (!Color2.isSame(this.disabledUncheckedIconColor, that.disabledUncheckedIconColor))
            return false;
        // Reached only when all sixteen pairs matched.
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        // The fold starts from the first field's hash times 31. Each of the next fourteen fields
        // is fed through ComposeUpdater.combine with the running result and 31.
        int result = GenderLambda.hash(this.checkedThumbColor) * PRIME;
        result = ComposeUpdater.combine(this.checkedTrackColor, result, PRIME);
        result = ComposeUpdater.combine(this.checkedBorderColor, result, PRIME);
        result = ComposeUpdater.combine(this.checkedIconColor, result, PRIME);
        result = ComposeUpdater.combine(this.uncheckedThumbColor, result, PRIME);
        result = ComposeUpdater.combine(this.uncheckedTrackColor, result, PRIME);
        result = ComposeUpdater.combine(this.uncheckedBorderColor, result, PRIME);
        result = ComposeUpdater.combine(this.uncheckedIconColor, result, PRIME);
        result = ComposeUpdater.combine(this.disabledCheckedThumbColor, result, PRIME);
        result = ComposeUpdater.combine(this.disabledCheckedTrackColor, result, PRIME);
        result = ComposeUpdater.combine(this.disabledCheckedBorderColor, result, PRIME);
        result = ComposeUpdater.combine(this.disabledCheckedIconColor, result, PRIME);
        result = ComposeUpdater.combine(this.disabledUncheckedThumbColor, result, PRIME);
        result = ComposeUpdater.combine(this.disabledUncheckedTrackColor, result, PRIME);
        result = ComposeUpdater.combine(this.disabledUncheckedBorderColor, result, PRIME);
        // The sixteenth field's hash is added to the result without a further multiply by 31, the
        // same last step as in CheckboxColors.
        return GenderLambda.hash(this.disabledUncheckedIconColor) + result;
    }

    public String toString() {
        // Unlike in CheckboxColors, each label here matches its field name exactly.
        return "InitiumSwitchColors(checkedThumbColor=" + Color2.format(this.checkedThumbColor) + ", checkedTrackColor=" + Color2.format(this.checkedTrackColor) + ", checkedBorderColor=" + Color2.format(this.checkedBorderColor) + ", checkedIconColor=" + Color2.format(this.checkedIconColor) + ", uncheckedThumbColor=" + Color2.format(this.uncheckedThumbColor) + ", uncheckedTrackColor=" + Color2.format(this.uncheckedTrackColor) + ", uncheckedBorderColor=" + Color2.format(this.uncheckedBorderColor) + ", uncheckedIconColor=" + Color2.format(this.uncheckedIconColor) + ", disabledCheckedThumbColor=" + Color2.format(this.disabledCheckedThumbColor) + ", disabledCheckedTrackColor=" + Color2.format(this.disabledCheckedTrackColor) + ", disabledCheckedBorderColor=" + Color2.format(this.disabledCheckedBorderColor) + ", disabledCheckedIconColor=" + Color2.format(this.disabledCheckedIconColor) + ", disabledUncheckedThumbColor=" + Color2.format(this.disabledUncheckedThumbColor) + ", disabledUncheckedTrackColor=" + Color2.format(this.disabledUncheckedTrackColor) + ", disabledUncheckedBorderColor=" + Color2.format(this.disabledUncheckedBorderColor) + ", disabledUncheckedIconColor=" + Color2.format(this.disabledUncheckedIconColor) + ")";
    }
}
