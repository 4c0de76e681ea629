/*
 * Holds checkbox defaults: a box size of 20f and zero padding.
 */
package app.designsystem.controls;

import androidx.compose.foundation.layout.PaddingValues;

public final class CheckboxDefaults {
	public static final float boxSize = 20f;
	public static final PaddingValues padding = PaddingValues.Companion.getZero();
}
