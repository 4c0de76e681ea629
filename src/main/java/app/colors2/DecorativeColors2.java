package app.colors2;

import app.graphics.Color2;

import androidx.camera.core.impl.v0_2;

import app.hashing.GenderLambda;

import app.compose.ComposeUpdater;

import app.formatting.StringFormatter;

import app.text.TextBuilders;

/**
 * Holds five decorative colors, each surface paired with its "on" color; all three methods keep
 * the declaration order.
 */
public final class DecorativeColors2 {

	public final long accent;
	public final long surface;
	public final long onSurface;
	public final long fill;
	public final long onFill;

	public DecorativeColors2
	(final long accent, final long surface, final long onSurface, final long fill, final long onFill) {
		this.accent = accent;
		this.surface = surface;
		this.onSurface = onSurface;
		this.fill = fill;
		this.onFill = onFill;
	  }

	  //
	  // Equals, hashCode, toString
	  //

	@Override public final boolean equals(final Object other) {
			if (this == other) return true;
		if (!(other instanceof DecorativeColors2)) return false;
		final DecorativeColors2 that = (DecorativeColors2) other;

		// The first mismatching color ends the check; every field has to take part, or equals and
		// hashCode could disagree.
		if (!Color2.sameColor(this.accent, that.accent)) return false;
		if (!Color2.sameColor(this.surface, that.surface)) return false;
		if (!Color2.sameColor(this.onSurface, that.onSurface)) return false;
		if (!Color2.sameColor(this.fill, that.fill)) return false;
		if (!Color2.sameColor(this.onFill, that.onFill)) return false;
		return true;
	}

		@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// The hash chain goes accent, then surface, onSurface and fill through hashStep, and adds
		// onFill last, mirroring the order equals uses.
		int result = GenderLambda.hash(this.accent) * 31;

		result = ComposeUpdater.hashStep(this.surface, result, 31);
		result = ComposeUpdater.hashStep(this.onSurface, result, 31);
		result = ComposeUpdater.hashStep(this.fill, result, 31);
		return GenderLambda.hash(this.onFill) + result;
	}

	@Override public final String toString() {
		final String accentText = Color2.describe(this.accent);
		final String surfaceText = Color2.describe(this.surface);
		final String onSurfaceText = Color2.describe(this.onSurface);
		final String fillText = Color2.describe(this.fill);
		final String onFillText = Color2.describe(this.onFill);
		// The printed type name is "DecorativeColors", without the trailing 2 in the class name.
		final StringBuilder builder = TextBuilders.start("DecorativeColors(accent=", accentText, ", surface=", surfaceText, ", onSurface=");
		v0_2.p(builder, onSurfaceText, ", fill=", fillText, ", onFill=");
		return StringFormatter.finish(builder, onFillText, ")");
	}

}
