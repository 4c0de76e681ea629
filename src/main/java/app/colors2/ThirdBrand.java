package app.colors2;

import app.graphics.Color2;

import androidx.camera.core.impl.v0_2;

import app.hashing.GenderLambda;

import app.compose.ComposeUpdater;

import app.formatting.StringFormatter;

import app.text.TextBuilders;

/**
 * Holds five brand colors; equals, hashCode and toString all use the same field order: bright,
 * orange, coral, blue, violet.
 */
public final class ThirdBrand {
	  
	public final long bright;
	public final long orange;
	public final long coral;
	public final long blue;
	public final long violet;
	
	public ThirdBrand
	(final long bright, final long orange, final long coral, final long blue, final long violet) {
		this.bright = bright;
		this.orange = orange;
		this.coral = coral;
		this.blue = blue;
		this.violet = violet;
	}
	
	//
	// Equals, hashCode, toString
	//
	
	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof ThirdBrand)) return false;
		final ThirdBrand that = (ThirdBrand) other;
		if(!Color2.sameColor(this.bright, that.bright)) return false;
		if(!Color2.sameColor(this.orange, that.orange)) return false;
		if(!Color2.sameColor(this.coral, that.coral)) return false;
		if(!Color2.sameColor(this.blue, that.blue)) return false;
		if(!Color2.sameColor(this.violet, that.violet)) return false;
		return true;
	}

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// Only the middle fields use hashStep; the first is scaled by 31 and the last is added
		// plainly, so this shape must hold when a field is added.
		int result = GenderLambda.hash(this.bright) * 31;
		result = ComposeUpdater.hashStep(this.orange, result, 31);
		result = ComposeUpdater.hashStep(this.coral, result, 31);
		result = ComposeUpdater.hashStep(this.blue, result, 31);
		return GenderLambda.hash(this.violet) + result;
	}

	@Override public final String toString() {
		final String brightText = Color2.describe(this.bright);
		final String orangeText = Color2.describe(this.orange);
		final String coralText = Color2.describe(this.coral);
		final String blueText = Color2.describe(this.blue);
		final String violetText = Color2.describe(this.violet);
		// The printed type name is "BrandAlnevia", not the class name; the text is built in three
		// chunks that must keep field order.
		final StringBuilder builder = TextBuilders.start("BrandAlnevia(bright=", brightText, ", orange=", orangeText, ", coral=");
		v0_2.p(builder, coralText, ", blue=", blueText, ", violet=");
		return StringFormatter.finish(builder, violetText, ")");
	}
	
}
