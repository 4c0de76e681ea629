package app.colors2;

import app.graphics.Color2;

import app.hashing.GenderLambda;

import app.services5.AppServices;

/**
 * Wraps a single overlay color, so equality and hash depend on that one value only.
 */
public final class Transparent {

	public final long overlay;

	public Transparent(final long overlay) {
		this.overlay = overlay;
	}

	//
	// Equals, hashCode, toString
	//

	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof Transparent)) return false;
		final Transparent that = (Transparent) other;
		if(!Color2.sameColor(this.overlay, that.overlay)) return false;
		return true;
	}

	@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// With one field the hash is that color's hash unscaled, which stays consistent with
		// equals through Color2.sameColor.
		return GenderLambda.hash(overlay);
	}

	@Override public final String toString() {
		return AppServices.concat("Transparent(overlay=", Color2.describe(overlay), ")");
	}

}
