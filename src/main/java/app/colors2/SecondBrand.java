package app.colors2;

import app.graphics.Color2;

import app.text.TextJoiner;

import app.hashing.GenderLambda;

/**
 * Holds a deep and a pure brand color; equality requires both to match under Color2.sameColor.
 */
public final class SecondBrand {
	
	public final long deep;
	public final long pure;
	
	public SecondBrand(final long deep, final long pure) {
		this.deep = deep;
		this.pure = pure;
	}

	//
	// Equals, hashCode, toString
	//
	
	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof SecondBrand)) return false;
		final SecondBrand that = (SecondBrand) other;
		if(!Color2.sameColor(this.deep, that.deep)) return false;
		if(!Color2.sameColor(this.pure, that.pure)) return false;
		return true;
	}

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		int result = GenderLambda.hash(deep) * 31;
		return GenderLambda.hash(pure) + result;
	}

	@Override public final String toString() {
		// The printed type name is "BrandHitter", not the class name, so logs show that label.
		return TextJoiner.concat("BrandHitter(deep=", Color2.describe(deep), ", pure=", Color2.describe(pure), ")");
	}
	
}
