package app.colors2;




/**
 * Holds a bright and a black brand color, compared and hashed by their packed color values.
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
		if(this.bright != that.bright) return false;
		if(this.black != that.black) return false;
		return true;
	}

	@Override public final int hashCode() {
		int result = Long.hashCode(this.bright) * 31;
		return Long.hashCode(this.black) + result;
	}

	@Override public final String toString() {
		// The printed type name is "BrandBeeline", not the class name, so logs show that label.
		return "BrandBeeline(bright=" + String.valueOf(bright) + ", black=" + String.valueOf(black) + ")";
	}

}
