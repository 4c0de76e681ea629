package app.colors2;




/**
 * Pairs a white and a black color value; two instances are equal only when both packed colors
 * match.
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
		if(this.white != that.white) return false;
		if(this.black != that.black) return false;
		return true;
	}

	@Override public final int hashCode() {
		// The first field is scaled by 31 before the second is added, so swapping white and black
		// usually changes the hash.
		int result = Long.hashCode(this.white) * 31;
		return Long.hashCode(this.black) + result;
	}

	@Override public final String toString() {
		return "BgStatic(white=" + String.valueOf(white) + ", black=" + String.valueOf(black) + ")";
	}

}
