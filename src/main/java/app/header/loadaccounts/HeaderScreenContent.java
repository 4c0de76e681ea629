/*
 * Restart wrapper that captures the arguments of a header composable and replays
 * HeaderScreenKt.HeaderContent with them when Compose calls it with a composer and a changed-flags
 * integer. The constructor stores each argument, and invoke unpacks the composer, recomputes the
 * flags and forwards everything in one call.
 */
package app.header.loadaccounts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.graphics.Color2;
import app.graphics.Shapes;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import my.beeline.hub.feature.header.api.HeaderComponent;

public final class HeaderScreenContent implements Function2 {

    public final HeaderComponent headerComponent;
    public final Modifier modifier;
    public final Color2 backgroundColor;
    public final Shapes.RectangleShape backgroundTransparent;
    public final Color2 textColor;
    public final ComposableLambda contentPadding;
    public final int content;


    public HeaderScreenContent(HeaderComponent headerComponent, Modifier modifier, Color2 background, Color2 backgroundTransparent,
                               Shapes.RectangleShape rectangleShape, ComposableLambda composableLambda, int i) {
        this.headerComponent = headerComponent;
        this.modifier = modifier;
        this.backgroundColor = background;
        // The second color argument is kept in textColor and the shape in backgroundTransparent.
        // invoke relies on this pairing when it passes them as the fourth and fifth arguments.
        this.textColor = backgroundTransparent;
        this.backgroundTransparent = rectangleShape;
        this.contentPadding = composableLambda;
        this.content = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is ignored. The flags come from the captured value with its lowest
        // bit set before updateChangedFlags adjusts them.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.content | 1);
        HeaderScreenKt.HeaderContent(this.headerComponent, this.modifier, this.backgroundColor, this.textColor, this.backgroundTransparent, this.contentPadding, composer, t);
        return Unit.INSTANCE;
    }
}
