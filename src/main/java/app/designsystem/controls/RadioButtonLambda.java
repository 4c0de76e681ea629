/*
 * Captures the arguments of one RadioButtonKt.RadioButton call and repeats it when invoked with a
 * Composer. It passes the stored changed value, with its lowest bit set, through
 * ComposeUtils.updateChangedFlags and passes defaults as stored. RadioButton attaches an instance
 * to the object returned by composer.Y() when that object is not null.
 */
package app.designsystem.controls;

import composeutils.ComposeUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import core.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class RadioButtonLambda implements Function2 {
	public final Function0<Unit> onClick;
	public final Modifier modifier;
	public final MutableInteractionSource interactionSource;
	public final int changed;
	public final int defaults;
	public final boolean checked;
	public final boolean enabled;

	public RadioButtonLambda(boolean checked, Function0<Unit> onClick, Modifier modifier, MutableInteractionSource interactionSource, boolean enabled, int i, int default0) {

		this.checked = checked;
		this.onClick = onClick;
		this.modifier = modifier;
		this.interactionSource = interactionSource;
		this.enabled = enabled;
		changed = i;
		defaults = default0;
	}

	/**
	 * p1 must be an Integer or the cast throws ClassCastException; its value is not used.
	 */
	@Override public final Object invoke( Object p0, Object p1) {
		final Composer composer = (Composer) p0;
		((Integer)p1).intValue();
		final int transformedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
		RadioButtonKt.RadioButton(this.checked, this.onClick, this.modifier, this.interactionSource, this.enabled, composer, transformedChanged, this.defaults);
		return Unit.INSTANCE;
	}
}
