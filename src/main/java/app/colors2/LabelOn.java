package app.colors2;

import app.graphics.Color2;

import androidx.camera.core.impl.v0_2;

import app.hashing.GenderLambda;

import app.compose.ComposeUpdater;

import app.paint.PaintHelper;

import app.text.TextBuilders;

/**
 * Holds six label colors for use on a background; neutral is the only constructor parameter not
 * declared final, though it is only stored.
 */
public final class LabelOn {

	public final long color;
	public final long accent;
	public final long neutral;
	public final long black;
	public final long inverse;
	public final long brand;

	public LabelOn
	(final long color, final long accent, long neutral, final long black, final long inverse, final long brand) {
		this.color = color;
		this.accent = accent;
		this.neutral = neutral;
		this.black = black;
		this.inverse = inverse;
		this.brand = brand;
	}

	//
	// Equals, hashCode, toString
	//

	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof LabelOn)) return false;

		final LabelOn that = (LabelOn) other;
		// All six colors must match under Color2.sameColor; keep this list in step with hashCode
		// when fields change.
		if (!Color2.sameColor(this.color, that.color)) return false;
		if (!Color2.sameColor(this.accent, that.accent)) return false;
		if (!Color2.sameColor(this.neutral, that.neutral)) return false;
		if (!Color2.sameColor(this.black, that.black)) return false;
		if (!Color2.sameColor(this.inverse, that.inverse)) return false;
		if (!Color2.sameColor(this.brand, that.brand)) return false;

		return true;
	  }

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// The first color is scaled by 31, the four middle colors go through hashStep, and brand
		// is added last, so field order decides the result.
		int result = GenderLambda.hash(this.color) * 31;
		result = ComposeUpdater.hashStep(this.accent, result, 31);
		result = ComposeUpdater.hashStep(this.neutral, result, 31);
		result = ComposeUpdater.hashStep(this.black, result, 31);
		result = ComposeUpdater.hashStep(this.inverse, result, 31);
		return GenderLambda.hash(this.brand) + result;
		}

	@Override public final String toString() {
		final String colorText = Color2.describe(this.color);
		final String accentText = Color2.describe(this.accent);
		final String neutralText = Color2.describe(this.neutral);
		final String blackText = Color2.describe(this.black);
		final String inverseText = Color2.describe(this.inverse);
		final String brandText = Color2.describe(this.brand);
		// The output is assembled in three pieces; the last piece adds both inverse and brand
		// through PaintHelper.finishPair.
		final StringBuilder builder = TextBuilders.start("LabelOn(color=", colorText, ", accent=", accentText, ", neutral=");
		v0_2.p(builder, neutralText, ", black=", blackText, ", inverse=");
		return PaintHelper.finishPair(builder, inverseText, ", brand=", brandText, ")");
	}

}
