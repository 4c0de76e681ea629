package app.colors2;

import app.graphics.Color2;

import app.text.TextJoiner;

import app.hashing.GenderLambda;

/**
 * Holds a bright and a black brand color, compared and hashed through Color2 and GenderLambda
 * rather than raw long equality.
 */
public final class MainBrand {

	public final long bright;
	public final long black;

	public MainBrand(final long bright, final long black) {
		this.bright = bright;
		this.black = black;
	}

	//
	// Equals, hashCode, toString
	//

	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof MainBrand)) return false;
		final MainBrand that = (MainBrand) other;
		if(!Color2.sameColor(this.bright, that.bright)) return false;
		if(!Color2.sameColor(this.black, that.black)) return false;
		return true;
	}

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		int result = GenderLambda.hash(this.bright) * 31;
		return GenderLambda.hash(this.black) + result;
	}

	@Override public final String toString() {
		// The printed type name is "BrandBeeline", not the class name, so logs show that label.
		return TextJoiner.concat("BrandBeeline(bright=", Color2.describe(bright), ", black=", Color2.describe(black), ")");
	}

}
