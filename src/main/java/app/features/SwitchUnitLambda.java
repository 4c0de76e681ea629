/*
 * No-argument function whose result depends on kind: 2 returns Stage.lazyValue(), 4 returns the
 * FirstNameLambda singleton, 5 returns the result of buildNavArgs, and every other kind returns
 * Unit.
 */
package app.features;

import com.talvotra.api.ChatEventsManager;

import kotlin.Unit;

import java.util.ArrayList;

import lambdas.FirstNameLambda;

import my.beeline.hub.data.models.weldetec.constructor.Stage;
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseTokenTransformLoaderFragment;

// Shared no-argument lambda; kind selects the value it returns.
public final class SwitchUnitLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 3 and 6 and any value outside 1 to 6 all give the same Unit result as the default
     * branch.
     */
    public final int kind;

    public SwitchUnitLambda(int i){
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                Unit it = Unit.INSTANCE;
                if (ChatEventsManager.listener != null) {
                    new ArrayList<>();
                }
                return it;
            case 2:
                return Stage.lazyValue();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return FirstNameLambda.INSTANCE;
            case 5:
                return NumberPurchaseTokenTransformLoaderFragment.buildNavArgs();
            case 6:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
