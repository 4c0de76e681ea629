/*
 * Stores four packed long colors for the default, hovered, pressed and disabled states of an
 * interactive element, fixed at construction. Its equals, hashCode and toString are all built from
 * the same four fields in the same order.
 */
package app.colors2;






/**
 * Holds four packed color values, one per interaction state; each is a long rather than an int,
 * and equality compares the packed values.
 */
public final class ActionState {
	
	public final long defaultColor;
	public final long hovered;
	public final long pressed;
	public final long disabled;
	  
	public ActionState(final long defaultColor, final long hovered, final long pressed, final long disabled) {
		this.defaultColor = defaultColor;
		this.hovered = hovered;
		this.pressed = pressed;
		this.disabled = disabled;
	}
	
	//
	// Equals, hashCode, toString
	//
	
	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof ActionState)) return false;
		final ActionState that = (ActionState) other;
		if(this.defaultColor != that.defaultColor) return false;
		if(this.hovered != that.hovered) return false;
		if(this.pressed != that.pressed) return false;
		if(this.disabled != that.disabled) return false;
		return true;
	}

	@Override public final int hashCode() {
		// Folds the four hashes left to right, multiplying by 31 after each one except the last.
		// For colors 1, 2, 3 and 4 it gives 31, then 1023, then 31806, then 31810, and int
		// overflow simply wraps.
		int result = Long.hashCode(this.defaultColor) * 31;
		result = (result + Long.hashCode(this.hovered)) * 31;
		result = (result + Long.hashCode(this.pressed)) * 31;
		return Long.hashCode(this.disabled) + result;
	}

	@Override public final String toString() {
		final String defaultText = String.valueOf(this.defaultColor);
		final String hoveredText = String.valueOf(this.hovered);
		final String pressedText = String.valueOf(this.pressed);
		final String disabledText = String.valueOf(this.disabled);
		// The defaultColor field is printed under the label default.
		return new StringBuilder("ActionState(default=").append(defaultText).append(", hovered=").append(hoveredText).append(", pressed=").append(pressedText).append(", disabled=").append(disabledText).append(")").toString();
	}
	
}
