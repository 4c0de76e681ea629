/*
 * Two mutable static Painter slots, null until assigned.
 */
package app.lambda;

import androidx.compose.ui.graphics.painter.Painter;

public final class DensityHolder {
    public static Painter firstHolder;
    public static Painter secondHolder;
}
