/*
 * Keeps three packed long colors for surface levels one to three as an immutable value that is
 * compared, hashed and printed field by field.
 */
package app.colors2;




import app.formatting.StringFormatter;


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
		if(this.lvl1 != that.lvl1) return false;
		if(this.lvl2 != that.lvl2) return false;
		if(this.lvl3 != that.lvl3) return false;
		return true;
	}

	@Override public final int hashCode() {
		// With lvl1 = 1, lvl2 = 2 and lvl3 = 3, the hash is 31, then (31 + 2) * 31 = 1023, then
		// 1023 + 3 = 1026.
		int result = Long.hashCode(lvl1) * 31;
		result = (result + Long.hashCode(lvl2)) * 31;
		return Long.hashCode(lvl3) + result;
	}

	@Override public final String toString() {
		final String lvl1Text = String.valueOf(lvl1);
		final String lvl2Text = String.valueOf(lvl2);
		final String lvl3Text = String.valueOf(lvl3);
		// The builder stops at the lvl3 label, and StringFormatter.finish receives the lvl3 text
		// and the closing parenthesis.
		return StringFormatter.finish(new StringBuilder("SurfaceOnLevel(lvl1=").append(lvl1Text).append(", lvl2=").append(lvl2Text).append(", lvl3="), lvl3Text, ")");
	}
	
}
