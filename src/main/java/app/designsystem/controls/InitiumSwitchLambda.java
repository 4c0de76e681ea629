/*
 * Captures the arguments of one SwitchKt.InitiumSwitch call so it can be replayed with a new
 * Composer. invoke discards the Integer it receives and passes the stored changed value, with its
 * lowest bit set, through ComposeUtils.updateChangedFlags; defaults is passed as stored.
 */
package app.designsystem.controls;

import composeutils.ComposeUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import core.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class InitiumSwitchLambda implements Function2 {
	public final boolean checked;
	public final Function1<? super Boolean, Unit> onCheckedChange;
	public final Modifier modifier;
	public final MutableInteractionSource interactionSource;
	public final InitiumSwitchColors colors;
	public final boolean enabled;
	public final int changed, defaults;

	/**
	 * The constructor takes enabled before interactionSource, the same order InitiumSwitch
	 * expects; i and default0 become changed and defaults.
	 */
	public InitiumSwitchLambda(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, boolean enabled,
							   MutableInteractionSource interactionSource, InitiumSwitchColors colors, int i, int default0) {
		this.checked = checked;
		this.onCheckedChange = onCheckedChange;
		this.modifier = modifier;
		this.enabled = enabled;
		this.interactionSource = interactionSource;
		this.colors = colors;
		this.changed = i;
		this.defaults = default0;
	}

	/**
	 * p1 must be an Integer or the cast throws ClassCastException.
	 */
	public final Object invoke(Object p0, Object p1) {
		final Composer composer = (Composer) p0;
		((Integer) p1).intValue();
		final int transformedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
		SwitchKt.InitiumSwitch(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.interactionSource, this.colors, composer, transformedChanged, this.defaults);
		return Unit.INSTANCE;
	}
}
