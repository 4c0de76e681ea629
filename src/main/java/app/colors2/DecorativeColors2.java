/*
 * Bundles five packed long colors, an accent plus a surface and a fill each paired with the color
 * drawn on it, as an immutable value. Its equals and hashCode compare and mix every field in
 * declaration order.
 */
package app.colors2;





import app.formatting.StringFormatter;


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

		if (this.accent != that.accent) return false;
		if (this.surface != that.surface) return false;
		if (this.onSurface != that.onSurface) return false;
		if (this.fill != that.fill) return false;
		if (this.onFill != that.onFill) return false;
		return true;
	}

		@Override public final int hashCode() {
		// Each step adds the next field's hash and then multiplies by 31, so field order changes
		// the result. For colors 1 to 5 it yields 31, 1023, 31806 and 986110, and onFill is added
		// last for 986115.
		int result = Long.hashCode(this.accent) * 31;

		result = (result + Long.hashCode(this.surface)) * 31;
		result = (result + Long.hashCode(this.onSurface)) * 31;
		result = (result + Long.hashCode(this.fill)) * 31;
		return Long.hashCode(this.onFill) + result;
	}

	@Override public final String toString() {
		final String accentText = String.valueOf(this.accent);
		final String surfaceText = String.valueOf(this.surface);
		final String onSurfaceText = String.valueOf(this.onSurface);
		final String fillText = String.valueOf(this.fill);
		final String onFillText = String.valueOf(this.onFill);
		// The printed type name is DecorativeColors, without the 2. The onFill text and the
		// closing parenthesis go to StringFormatter.finish to complete the text.
		final StringBuilder builder = new StringBuilder("DecorativeColors(accent=").append(accentText).append(", surface=").append(surfaceText).append(", onSurface=");
		builder.append(onSurfaceText).append(", fill=").append(fillText).append(", onFill=");
		return StringFormatter.finish(builder, onFillText, ")");
	}

}
