/*
 * Replays one of two text-based composables through a single Function2. The constructor taking an
 * OrderStatus sets mode 0 and leads to StatusItemView. The all-String constructor sets mode 1 and
 * leads to PriceBlock. The state field carries either the OrderStatus or the third String,
 * depending on mode, and invoke casts it back. Each invoke derives its flags from the constant 1
 * rather than from any stored value.
 */
package app.torralin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.order.WeldeTecOrderDetails;
import my.beeline.hub.ui.tariff.component.PriceBlockKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeTextLambda implements Function2 {
    // 0 renders the status item view, any other value the price block
    public final int mode;
    public final String text;
    public final String subtitle;
    /**
     * Holds an OrderStatus in mode 0 and a String in mode 1.
     */
    public final Object state;
    /**
     * In mode 0 this is always a Modifier.Companion, because that constructor only accepts one,
     * and the cast in invoke relies on it.
     */
    public final Modifier modifier;

    /**
     * Argument order differs from the other constructor: the status comes second here and the
     * subtitle third.
     */
    public DualModeTextLambda(String text1, WeldeTecOrderDetails.OrderStatus orderStatus, String subtitle1, Modifier.Companion modifierCompanion, int changedFlags) {
        this.mode = 0;
        this.text = text1;
        this.state = orderStatus;
        this.subtitle = subtitle1;
        this.modifier = modifierCompanion;
    }

    public DualModeTextLambda(String text1, String subtitle1, String stateText, Modifier modifier1, int changedFlags) {
        this.mode = 1;
        this.text = text1;
        this.subtitle = subtitle1;
        this.state = stateText;
        this.modifier = modifier1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The constant 1 sets only the force bit, so StatusItemView is asked to run
                // instead of skipping.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                String subtitle1 = this.subtitle;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.modifier;
                WeldeTecOrderDetailsContentKt.StatusItemView(this.text, (WeldeTecOrderDetails.OrderStatus) this.state, subtitle1, modifierCompanion, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer priceComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int priceChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                String text1 = this.text;
                String stateText = (String) this.state;
                // The subtitle goes in second place and the state string third, matching the mode
                // 1 constructor order. The trailing 0 is passed as is.
                PriceBlockKt.PriceBlock(text1, this.subtitle, stateText, this.modifier, priceComposer, priceChanged, 0);
                return Unit.INSTANCE;
        }
    }
}
