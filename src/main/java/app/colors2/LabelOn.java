/*
 * Holds six packed long colors for labels as an immutable value: a base color plus accent,
 * neutral, black, inverse and brand variants. Equals checks all six fields, hashCode mixes them in
 * the same order, and toString prints each one under its field name.
 */
package app.colors2;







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
		// Returns early for the same instance. Because instanceof also rejects null, a null
		// argument returns false before any field is read.
		if(this == other) return true;
		if(!(other instanceof LabelOn)) return false;

		final LabelOn that = (LabelOn) other;
		// All six packed colors must match; keep this list in step with hashCode
		// when fields change.
		if (this.color != that.color) return false;
		if (this.accent != that.accent) return false;
		if (this.neutral != that.neutral) return false;
		if (this.black != that.black) return false;
		if (this.inverse != that.inverse) return false;
		if (this.brand != that.brand) return false;

		return true;
	  }

	@Override public final int hashCode() {
		// Uses the same 31-based fold as the other color holders, multiplying after every field
		// except brand, which is added last. Colors 1 through 6 give 31, 1023, 31806, 986110 and
		// 30569565, then 30569571.
		int result = Long.hashCode(this.color) * 31;
		result = (result + Long.hashCode(this.accent)) * 31;
		result = (result + Long.hashCode(this.neutral)) * 31;
		result = (result + Long.hashCode(this.black)) * 31;
		result = (result + Long.hashCode(this.inverse)) * 31;
		return Long.hashCode(this.brand) + result;
		}

	@Override public final String toString() {
		final String colorText = String.valueOf(this.color);
		final String accentText = String.valueOf(this.accent);
		final String neutralText = String.valueOf(this.neutral);
		final String blackText = String.valueOf(this.black);
		final String inverseText = String.valueOf(this.inverse);
		final String brandText = String.valueOf(this.brand);
		// The output is assembled in three pieces; the last piece adds both inverse and brand
		// in one chain of appends.
		final StringBuilder builder = new StringBuilder("LabelOn(color=").append(colorText).append(", accent=").append(accentText).append(", neutral=");
		builder.append(neutralText).append(", black=").append(blackText).append(", inverse=");
		return builder.append(inverseText).append(", brand=").append(brandText).append(")").toString();
	}

}
