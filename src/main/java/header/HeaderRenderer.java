/*
 * Declares the composable hook that draws a HeaderComponent with a modifier, two colors, a shape
 * and composable content, taking the composer and changed flags that Compose passes through.
 */
package header;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import my.beeline.hub.feature.header.api.HeaderComponent;

public interface HeaderRenderer {

    void render(HeaderComponent headerComponent, Modifier modifier2, Color color2, Color color22, Shape rectangleShape, ComposableLambda composableLambda, Composer composer, int changed);
}
