/*
 * Renders a radio button through InitiumCheckbox using the radio defaults for shape, padding and
 * icon. onClick is wrapped as the checkbox's onCheckedChange and cached in the composer. Before
 * returning, it registers a RadioButtonLambda holding the same arguments.
 */
package app.designsystem.controls;

import app.util.StateUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.y0_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import resources.ImageResources;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class RadioButtonKt {
	public static final void RadioButton(boolean checked,
										 Function0<Unit> onClick,
										 Modifier modifier,
										 MutableInteractionSource interactionSource,
										 boolean enabled,
										 Composer $composer,
										 int $changed,
										 int $default) {
		ComposerImpl composer = $composer.j(1329950054);
		int changed;
		if (($changed & 6) == 0) {
			// With the caller's low three flag bits clear, checked adds 4 if composer.a(checked)
			// is true and 2 otherwise; onClick and modifier add 32 or 16 and 256 or 128 the same
			// way.
			changed = (composer.a(checked) ? 4 : 2) | $changed;
		} else {
			changed = $changed;
		}
		if (($changed & 0x30) == 0) {
			changed |= composer.A(onClick) ? 32 : 16;
		}
		final int modifierDefault = $default & 4;
		Modifier modifier1;
		if (modifierDefault != 0) {
			changed |= 0x180;
			modifier1 = modifier;
		} else if (($changed & 0x180) == 0) {
			modifier1 = modifier;
			changed |= composer.M(modifier) ? 256 : 128;
		} else {
			modifier1 = modifier;
		}
		// interactionSource and enabled are always treated as unchanged
		final int dirty = changed | 0x6c00;
		MutableInteractionSource interactionSource1;
		// Worked case: with $changed and $default both 0 and composer.a, A and M all false,
		// changed is 146, dirty is 0x6c92, and dirty & 0x2493 is 9362. In that case F() runs if
		// composer.k() is true; any true result breaks the equality.
		if ((dirty & 0x2493) == 9362 && composer.k()) {
			composer.F();
			interactionSource1 = interactionSource;
		} else {
			if (modifierDefault != 0) {
				modifier1 = Modifier.Companion.a;
			}
			final Object empty = Composer.Companion.a;
			// the checkbox always gets its own remembered interaction source
			composer.N(1849434622);
			final Object rememberedSource = composer.y();
			interactionSource1 = (MutableInteractionSource) (rememberedSource == empty ? StateUtils.createInteractionSource(composer) : rememberedSource);
			composer.W(false);
			if (ComposerKt.h()) {
				ComposerKt.l("com.example.app.designsystem.component.controls.InitiumRadioButton (RadioButton.kt:31)", 1329950054, dirty, -1);
			}
			composer.N(5004770);
			// The cached callback is rebuilt when onClick's bits equal 32, as when
			// composer.A(onClick) returned true, or when nothing is stored yet.
			final boolean onClickChanged = (dirty & 0x70) == 32;
			Object callback = composer.y();
			if (onClickChanged || callback == empty) {
				callback = new CallbackAdapter(0, onClick);
				composer.r(callback);
			}
			final Function1 onCheckedChange = (Function1) callback;
			composer.W(false);
			final ImageVector vector = ImageResources.vectorResource(RadioButtonDefaults.iconRes, composer, 6);

			CheckboxKt.InitiumCheckbox(checked, onCheckedChange, modifier1, interactionSource1, true, RadioButtonDefaults.shape, vector, 0f, RadioButtonDefaults.padding, null, composer, (dirty & 0xe) | 0x6030000 | (dirty & 0x380) | (dirty & 0x1c00) | (dirty & 0xe000), 640);
			if (ComposerKt.h()) {
				ComposerKt.k();
			}
			// Set only on this branch, so the RadioButtonLambda below carries true here but the
			// caller's value after the F() branch.
			enabled = true;
		}
		final y0_2 endRestartGroup = composer.Y();
		if (endRestartGroup != null) {
			endRestartGroup.d = new RadioButtonLambda(checked, onClick, modifier1, interactionSource1, enabled, $changed, $default);
		}
	}
}
