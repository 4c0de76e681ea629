package app.colors2;

import app.graphics.Color2;

import app.paint.PaintHelper;

import app.text.TextBuilders;

import app.hashing.GenderLambda;

import app.compose.ComposeUpdater;

/**
 * Holds four packed color values, one per interaction state; each is a long rather than an int,
 * and equality goes through Color2.sameColor instead of ==.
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
		// Fields are compared in declaration order and the first mismatch returns false, so equal
		// objects must match on all four colors.
		if(!Color2.sameColor(this.defaultColor, that.defaultColor)) return false;
		if(!Color2.sameColor(this.hovered, that.hovered)) return false;
		if(!Color2.sameColor(this.pressed, that.pressed)) return false;
		if(!Color2.sameColor(this.disabled, that.disabled)) return false;
		return true;
	}

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// The hash folds the fields in the same order equals checks them; reordering fields
		// changes every hash but keeps equal objects hashing equally.
		int result = GenderLambda.hash(this.defaultColor) * 31;
		result = ComposeUpdater.hashStep(this.hovered, result, 31);
		result = ComposeUpdater.hashStep(this.pressed, result, 31);
		return GenderLambda.hash(this.disabled) + result;
	}

	@Override public final String toString() {
		final String defaultText = Color2.describe(this.defaultColor);
		final String hoveredText = Color2.describe(this.hovered);
		final String pressedText = Color2.describe(this.pressed);
		final String disabledText = Color2.describe(this.disabled);
		// The text lists fields in declaration order, labelling defaultColor as "default".
		return PaintHelper.finishPair(TextBuilders.start("ActionState(default=", defaultText, ", hovered=", hoveredText, ", pressed="), pressedText, ", disabled=", disabledText, ")");
	}
	
}
