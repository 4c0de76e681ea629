/*
 * Shared navbar sizes: two float constants and three values built once at class load.
 */
package app.designsystem.navbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

public final class Dimens {

    public static final PaddingValues contentPadding;

    public static final Modifier horizontalPadding;

    public static final Modifier itemModifier;
    public static final float toolbarHeight = 56;
    public static final float zeroPadding = 0;

    static {
        // With inset 4, horizontalPadding gets width 12, and itemModifier fills the full width and
        // then gets width 68. contentPadding receives 4, 0, 4, 0 in that argument order.
        float inset = 4;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        horizontalPadding = DimensSizes.width(modifierCompanion, 16 - inset);
        itemModifier = DimensSizes.width(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 72 - inset);
        contentPadding = DimensSizes.padding(inset, 0.0f, inset, 0.0f);
    }
}
