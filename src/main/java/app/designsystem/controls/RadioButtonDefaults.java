/*
 * Holds radio button defaults: 6f padding on every side, a drawable resource id and Shapes.CIRCLE.
 */
package app.designsystem.controls;

import layout.PaddingValues;

import shape.Shape;
import shape.Shapes;

public final class RadioButtonDefaults {
	public static final PaddingValues padding = new PaddingValues(6f, 6f, 6f, 6f);

	public static final int iconRes = 2131231967;

	public static final Shape shape = Shapes.CIRCLE;
}
