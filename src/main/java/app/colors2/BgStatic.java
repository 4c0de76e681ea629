package app.colors2;

import app.graphics.Color2;

import app.text.TextJoiner;

import app.hashing.GenderLambda;

/**
 * Pairs a white and a black color value; two instances are equal only when both colors match under
 * Color2.sameColor.
 */
public final class BgStatic {

	public final long white;
	public final long black;

	public BgStatic(final long white, final long black) {
		this.white = white;
		this.black = black;
	}

	//
	// Equals, hashCode, toString
	//

	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof BgStatic)) return false;
		final BgStatic that = (BgStatic) other;
		if(!Color2.sameColor(this.white, that.white)) return false;
		if(!Color2.sameColor(this.black, that.black)) return false;
		return true;
	}

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// The first field is scaled by 31 before the second is added, so swapping white and black
		// usually changes the hash.
		int result = GenderLambda.hash(this.white) * 31;
		return GenderLambda.hash(this.black) + result;
	}

	@Override public final String toString() {
		return TextJoiner.concat("BgStatic(white=", Color2.describe(white), ", black=", Color2.describe(black), ")");
	}

}
