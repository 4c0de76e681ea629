/*
 * Groups five packed long brand colors, bright, orange, coral, blue and violet, into an immutable
 * value. Equals compares each field, hashCode folds them in declaration order, and toString prints
 * them in that same order.
 */
package app.colors2;





import app.formatting.StringFormatter;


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
		// Returns early for the same instance. Because instanceof rejects null and other types,
		// only another ThirdBrand reaches the field checks, which stop at the first mismatch.
		if(this == other) return true;
		if(!(other instanceof ThirdBrand)) return false;
		final ThirdBrand that = (ThirdBrand) other;
		if(this.bright != that.bright) return false;
		if(this.orange != that.orange) return false;
		if(this.coral != that.coral) return false;
		if(this.blue != that.blue) return false;
		if(this.violet != that.violet) return false;
		return true;
	}

	@Override public final int hashCode() {
		// For colors 1 to 5 the running hash is 31, 1023, 31806 and 986110, and violet is added
		// unscaled for 986115. Reordering these steps changes every hash.
		int result = Long.hashCode(this.bright) * 31;
		result = (result + Long.hashCode(this.orange)) * 31;
		result = (result + Long.hashCode(this.coral)) * 31;
		result = (result + Long.hashCode(this.blue)) * 31;
		return Long.hashCode(this.violet) + result;
	}

	@Override public final String toString() {
		final String brightText = String.valueOf(this.bright);
		final String orangeText = String.valueOf(this.orange);
		final String coralText = String.valueOf(this.coral);
		final String blueText = String.valueOf(this.blue);
		final String violetText = String.valueOf(this.violet);
		// The printed type name is "BrandAlnevia", not the class name; the text is built in three
		// chunks that must keep field order.
		final StringBuilder builder = new StringBuilder("BrandAlnevia(bright=").append(brightText).append(", orange=").append(orangeText).append(", coral=");
		builder.append(coralText).append(", blue=").append(blueText).append(", violet=");
		return StringFormatter.finish(builder, violetText, ")");
	}
	
}
