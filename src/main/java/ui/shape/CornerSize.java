/*
 * Converts a corner size to pixels, given a packed size value and a Density.
 */
package ui.shape;

import androidx.compose.ui.unit.Density;

public interface CornerSize {
    float toPx(long size, Density density);
}
