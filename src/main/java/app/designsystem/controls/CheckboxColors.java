/*
 * Value holder for six checkbox colors stored as packed longs: check mark, checked fill and
 * unchecked outline, each with an enabled and a disabled variant. Equality, hashing and the string
 * form all go through the Color2 and hashing helpers over the same six fields in declaration
 * order.
 */
package app.designsystem.controls;

import graphics.Color2;

import hashing.ComposeUpdater;

import core.GenderLambda;

public final class CheckboxColors {
	public final long checkMarkColor;

	public final long checkedColor;

	public final long uncheckedColor;

	public final long checkMarkDisabledColor;

	public final long checkedDisabledColor;

	public final long uncheckedDisabledColor;

	/**
	 * All six parameters are long, so swapped arguments compile without error; the order here must
	 * match the call sites.
	 */
	public CheckboxColors(long checkMarkColor, long checkedColor, long uncheckedColor,
						  long checkMarkDisabledColor, long checkedDisabledColor, long uncheckedDisabledColor) {
		this.checkMarkColor = checkMarkColor;
		this.checkedColor = checkedColor;
		this.uncheckedColor = uncheckedColor;
		this.checkMarkDisabledColor = checkMarkDisabledColor;
		this.checkedDisabledColor = checkedDisabledColor;
		this.uncheckedDisabledColor = uncheckedDisabledColor;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CheckboxColors)) return false;
			CheckboxColors that = (CheckboxColors) o;
		// Fields are compared one at a time with Color2.isSame rather than ==, and the method
		// returns false at the first mismatch.
		if (!Color2.isSame(this.checkMarkColor, that.checkMarkColor)) return false;
		if (!Color2.isSame(this.checkedColor, that.checkedColor)) return false;
		if (!Color2.isSame(this.uncheckedColor, that.uncheckedColor)) return false;
		if (!Color2.isSame(this.checkMarkDisabledColor, that.checkMarkDisabledColor)) return false;
		if (!Color2.isSame(this.checkedDisabledColor, that.checkedDisabledColor)) return false;
		if (!Color2.isSame(this.uncheckedDisabledColor, that.uncheckedDisabledColor)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		// The first field's hash is multiplied by 31, and the middle four are folded in with
		// ComposeUpdater.combine; the last field's hash is added with no further multiply.
		int result = GenderLambda.hash(this.checkMarkColor) * PRIME;
		result = ComposeUpdater.combine(this.checkedColor, result, PRIME);
		result = ComposeUpdater.combine(this.uncheckedColor, result, PRIME);
		result = ComposeUpdater.combine(this.checkMarkDisabledColor, result, PRIME);
		result = ComposeUpdater.combine(this.checkedDisabledColor, result, PRIME);
		return GenderLambda.hash(this.uncheckedDisabledColor) + result;
	}

	public String toString() {
		// The labels for the last four fields differ from the field names, for example
		// unCheckedColor and checkMarkDisableColor.
		return "CheckboxColors(checkMarkColor=" + Color2.format(this.checkMarkColor) + ", checkedColor=" + Color2.format(this.checkedColor) + ", unCheckedColor=" + Color2.format(this.uncheckedColor) + ", checkMarkDisableColor=" + Color2.format(this.checkMarkDisabledColor) + ", checkedDisableColor=" + Color2.format(this.checkedDisabledColor) + ", unCheckedDisableColor=" + Color2.format(this.uncheckedDisabledColor) + ")";
	}
}
