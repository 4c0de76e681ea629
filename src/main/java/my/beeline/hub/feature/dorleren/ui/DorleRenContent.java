package my.beeline.hub.feature.dorleren.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import consumption.ConsumptionContract;

import gf.A_2;

import app.di.function.p_2;

/**
 * Composable content that delegates the whole screen to the consumption contract.
 */
public final class DorleRenContent implements p_2 {

    public final DorleRenActivity activity;

    public DorleRenContent(DorleRenActivity dorleRenActivity) {
        this.activity = dorleRenActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.dorleren.ui.DorleRenActivity.onCreate.<anonymous>.<anonymous> (DorleRenActivity.kt:37)", -1667352902, intValue, -1);
            }
            ((ConsumptionContract) this.activity.consumptionContract.getValue()).render(Modifier.Companion.a, composer, 6);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return A_2.a;
    }
}
