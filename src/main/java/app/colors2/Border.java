package app.colors2;





import app.formatting.StringFormatter;


/**
 * Holds seven border colors; equals, hashCode and toString all walk the fields in the order the
 * constructor assigns them.
 */
public final class Border {

	public final long defaultColor;
	public final long disabled;
	public final long negative;
	public final long positive;
	public final long accent;
	public final long informative;
	public final long accentThirdBrand;

	public Border
	(final long defaultColor, final long disabled, final long negative, final long positive, final long accent, final long informative, final long accentThirdBrand) {
		this.defaultColor = defaultColor;
		this.disabled = disabled;
		this.negative = negative;
		this.positive = positive;
		this.accent = accent;
		this.informative = informative;
		this.accentThirdBrand = accentThirdBrand;
	  }

	  //
	  // Equals, hashCode, toString
	  //

	@Override public final boolean equals(final Object other) {
			if (this == other) return true;
		if (!(other instanceof Border)) return false;
		final Border that = (Border) other;

		// Each field is checked by its packed value; adding a field means adding a check here
		// and a step in hashCode, or equal objects could hash differently.
		if (this.defaultColor != that.defaultColor) return false;
		if (this.disabled != that.disabled) return false;
		if (this.negative != that.negative) return false;
		if (this.positive != that.positive) return false;
		if (this.accent != that.accent) return false;
		if (this.informative != that.informative) return false;
		if (this.accentThirdBrand != that.accentThirdBrand) return false;
		return true;
	}

		@Override public final int hashCode() {
		// The first color starts the hash times 31, each middle field goes through
		// the running hash plus its own, times 31, and the last is added without scaling.
		int result = Long.hashCode(this.defaultColor) * 31;

		result = (result + Long.hashCode(this.disabled)) * 31;
		result = (result + Long.hashCode(this.negative)) * 31;
		result = (result + Long.hashCode(this.positive)) * 31;
		result = (result + Long.hashCode(this.accent)) * 31;
		result = (result + Long.hashCode(this.informative)) * 31;
		return Long.hashCode(this.accentThirdBrand) + result;
	}

	@Override public final String toString() {
		final String defaultText = String.valueOf(this.defaultColor);
		final String disabledText = String.valueOf(this.disabled);
		final String negativeText = String.valueOf(this.negative);
		final String positiveText = String.valueOf(this.positive);
		final String accentText = String.valueOf(this.accent);
		final String informativeText = String.valueOf(this.informative);
		final String accentThirdBrandText = String.valueOf(this.accentThirdBrand);
		final StringBuilder builder = new StringBuilder("Border(default=").append(defaultText).append(", disabled=").append(disabledText).append(", negative=");
		builder.append(negativeText).append(", positive=").append(positiveText).append(", accent=");
		// The label printed for accentThirdBrand is "accentAlnevia", not the field name, so text
		// output does not match the field name.
		builder.append(accentText).append(", informative=").append(informativeText).append(", accentAlnevia=");
		return StringFormatter.finish(builder, accentThirdBrandText, ")");
	}

}
