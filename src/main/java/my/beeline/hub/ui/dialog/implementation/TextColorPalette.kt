/*
 * Bundles a title color and a text color into one value; as a data class, two palettes with the
 * same colors are equal.
 */
package my.beeline.hub.ui.dialog.implementation

import androidx.compose.ui.graphics.Color

internal data class TextColorPalette(
    val titleColor: Color,
    val textColor: Color,
)
