package header;

import androidx.compose.runtime.h_2;
import androidx.compose.ui.e_2;

import composable.ComposableLambda;
import graphics.Color2;
import graphics.RectangleShape;

import my.beeline.hub.feature.header.api.HeaderComponent;

/**
 * Draws a header component with the given modifier, two colours, shape and content lambda inside a
 * composition.
 */
public interface HeaderRenderer {

    void render(HeaderComponent headerComponent, e_2 modifier2, Color2 color2, Color2 color22, RectangleShape rectangleShape, ComposableLambda composableLambda, h_2 composer, int changed);
}
