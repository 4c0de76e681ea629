package app.colors2;

import app.graphics.Color2;

import app.hashing.GenderLambda;

import app.compose.ComposeUpdater;

import app.formatting.StringFormatter;

import app.text.TextBuilders;

/**
 * Holds colors for three surface levels, numbered lvl1 to lvl3, compared and hashed in that order.
 */
public final class SurfaceOnLevel {
	
	public final long lvl1;
	public final long lvl2;
	public final long lvl3;
	
	public SurfaceOnLevel(final long lvl1, final long lvl2, final long lvl3) {
		this.lvl1 = lvl1;
		this.lvl2 = lvl2;
		this.lvl3 = lvl3;
	}

	//
	// Equals, hashCode, toString
	//
	
	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof SurfaceOnLevel)) return false;
		final SurfaceOnLevel that = (SurfaceOnLevel) other;
		if(!Color2.sameColor(this.lvl1, that.lvl1)) return false;
		if(!Color2.sameColor(this.lvl2, that.lvl2)) return false;
		if(!Color2.sameColor(this.lvl3, that.lvl3)) return false;
		return true;
	}

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// With three fields only lvl2 passes through hashStep; lvl1 starts the hash times 31 and
		// lvl3 is added at the end.
		int result = GenderLambda.hash(lvl1) * 31;
		result = ComposeUpdater.hashStep(lvl2, result, 31);
		return GenderLambda.hash(lvl3) + result;
	}

	@Override public final String toString() {
		final String lvl1Text = Color2.describe(lvl1);
		final String lvl2Text = Color2.describe(lvl2);
		final String lvl3Text = Color2.describe(lvl3);
		// The text is built as one prefix up to lvl3, then finished with lvl3's text and the
		// closing parenthesis.
		return StringFormatter.finish(TextBuilders.start("SurfaceOnLevel(lvl1=", lvl1Text, ", lvl2=", lvl2Text, ", lvl3="), lvl3Text, ")");
	}
	
}
