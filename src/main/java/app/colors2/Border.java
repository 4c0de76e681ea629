package app.colors2;

import app.graphics.Color2;

import androidx.camera.core.impl.v0_2;

import app.hashing.GenderLambda;

import app.compose.ComposeUpdater;

import app.formatting.StringFormatter;

import app.text.TextBuilders;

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

		// Each field is checked through Color2.sameColor; adding a field means adding a check here
		// and a step in hashCode, or equal objects could hash differently.
		if (!Color2.sameColor(this.defaultColor, that.defaultColor)) return false;
		if (!Color2.sameColor(this.disabled, that.disabled)) return false;
		if (!Color2.sameColor(this.negative, that.negative)) return false;
		if (!Color2.sameColor(this.positive, that.positive)) return false;
		if (!Color2.sameColor(this.accent, that.accent)) return false;
		if (!Color2.sameColor(this.informative, that.informative)) return false;
		if (!Color2.sameColor(this.accentThirdBrand, that.accentThirdBrand)) return false;
		return true;
	}

		@Override public final int hashCode() {
		int stable = Color2.stableFlag;
		// The first color starts the hash times 31, each middle field goes through
		// ComposeUpdater.hashStep with multiplier 31, and the last is added without scaling.
		int result = GenderLambda.hash(this.defaultColor) * 31;

		result = ComposeUpdater.hashStep(this.disabled, result, 31);
		result = ComposeUpdater.hashStep(this.negative, result, 31);
		result = ComposeUpdater.hashStep(this.positive, result, 31);
		result = ComposeUpdater.hashStep(this.accent, result, 31);
		result = ComposeUpdater.hashStep(this.informative, result, 31);
		return GenderLambda.hash(this.accentThirdBrand) + result;
	}

	@Override public final String toString() {
		final String defaultText = Color2.describe(this.defaultColor);
		final String disabledText = Color2.describe(this.disabled);
		final String negativeText = Color2.describe(this.negative);
		final String positiveText = Color2.describe(this.positive);
		final String accentText = Color2.describe(this.accent);
		final String informativeText = Color2.describe(this.informative);
		final String accentThirdBrandText = Color2.describe(this.accentThirdBrand);
		final StringBuilder builder = TextBuilders.start("Border(default=", defaultText, ", disabled=", disabledText, ", negative=");
		v0_2.p(builder, negativeText, ", positive=", positiveText, ", accent=");
		// The label printed for accentThirdBrand is "accentAlnevia", not the field name, so text
		// output does not match the field name.
		v0_2.p(builder, accentText, ", informative=", informativeText, ", accentAlnevia=");
		return StringFormatter.finish(builder, accentThirdBrandText, ")");
	}

}
