package app.colors2;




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
		if(this.overlay != that.overlay) return false;
		return true;
	}

	@Override public final int hashCode() {
		// With one field the hash is that color's hash unscaled, which stays consistent with
		// equals on the packed value.
		return Long.hashCode(overlay);
	}

	@Override public final String toString() {
		return "Transparent(overlay=" + String.valueOf(overlay) + ")";
	}

}
