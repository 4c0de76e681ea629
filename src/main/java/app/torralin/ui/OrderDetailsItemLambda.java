package app.torralin.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.order.WeldeTecOrderDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for WeldeTecOrderStatus. It carries all five arguments of the original call.
 */
public final class OrderDetailsItemLambda implements Function2 {
    public final WeldeTecOrderDetails.OrderStatus state;
    public final String text;
    public final Modifier modifier;
    public final CornerBasedShape scrollState;
    public final TextStyle style;

    public OrderDetailsItemLambda(WeldeTecOrderDetails.OrderStatus orderStatus, String text1, Modifier modifier1, CornerBasedShape shapeState, TextStyle textStyle, int changedFlags) {
        this.state = orderStatus;
        this.text = text1;
        this.modifier = modifier1;
        this.scrollState = shapeState;
        this.style = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 385 is 1 | 128 | 256. The force bit is set along with fixed caller flag bits, and these
        // are used instead of the constructor's changedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        String text1 = this.text;
        CornerBasedShape shapeState = this.scrollState;
        TextStyle textStyle = this.style;
        WeldeTecOrderDetailsContentKt.WeldeTecOrderStatus(this.state, text1, this.modifier, shapeState, textStyle, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
