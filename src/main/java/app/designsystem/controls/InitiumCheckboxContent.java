/*
 * Draws the checkbox face for a Composer: a filled shape with a tinted checkmark icon when
 * checked, or an empty bordered box when not. Each color is picked from the CheckboxColors pair
 * for the current state: the enabled variant when enabled is true, the disabled one otherwise.
 * Both branches start from one modifier built from size.
 */
package app.designsystem.controls;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import drawing.BorderKt;

import core.Unit;

import layout.BoxLayouts;
import androidx.compose.foundation.layout.PaddingValues;

import shape.Shape;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class InitiumCheckboxContent implements Function2 {
	public final boolean checked;
	public final boolean enabled;
	public final PaddingValues padding;
	public final CheckboxColors colors;
	public final float size;
	public final Shape shape;
	public final ImageVector checkmark;


	public InitiumCheckboxContent(boolean checked, float size, boolean enabled, CheckboxColors colors,
								  Shape shape, PaddingValues padding, ImageVector checkmark) {

		this.checked = checked;
		this.size=size;
		this.enabled=enabled;
		this.colors=colors;
		this.shape=shape;
		this.padding=padding;
		this.checkmark=checkmark;
	}
	@Override public final Object invoke( Object p0,  Object p1) {
		final Composer p02 = (Composer) p0;
		final int $changed = ((Number) p1).intValue();
		// When the low two bits of the flags equal 2 and p02.k() returns true, it calls F() and
		// returns without drawing. For example, flags of 6 give 2 and can take this path; flags of
		// 5 give 1 and cannot.
		if ((($changed & 0x3) == 2) && p02.k()) {
			p02.F();
			return Unit.INSTANCE;
		}
		if (ComposerKt.h()) {
			ComposerKt.l("com.example.app.designsystem.component.controls.InitiumCheckbox.<anonymous> (Checkbox.kt:49)", -756338988, $changed, -1);
		}
		final Modifier sizeModifier = SizeKt.n(Modifier.Companion.a, this.size);
		if (this.checked) {
			// The two branches pass different integers to N, and each closes with H.
			p02.N(-696316080);
			final Modifier iconBoxModifier = PaddingKt.e(BackgroundKt.b(sizeModifier, this.enabled ? this.colors.checkedColor : this.colors.checkedDisabledColor, this.shape), this.padding);
			final long iconColor = this.enabled ? this.colors.checkMarkColor : this.colors.checkMarkDisabledColor;
			IconKt.Icon(null, iconBoxModifier, null, this.checkmark, iconColor, p02, 6, 4);
			p02.H();
		} else {
			p02.N(-695743789);
			// The unchecked box gets a 1.5f border in the shape, colored uncheckedColor or
			// uncheckedDisabledColor.
			BoxLayouts.Box(BorderKt.border(sizeModifier, 1.5f, this.enabled ? this.colors.uncheckedColor : this.colors.uncheckedDisabledColor, this.shape), p02, 0);
			p02.H();
		}
		if (ComposerKt.h()) {
			ComposerKt.k();
		}
		return Unit.INSTANCE;
	}
}
