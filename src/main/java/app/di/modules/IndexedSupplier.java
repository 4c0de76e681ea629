/*
 * Returns a fixed value per index so that one Function0 class can serve as several default
 * factories. MaterialColors uses index 0 as the default source for its content color local.
 */
package app.di.modules;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import defaults.DefaultValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import my.beeline.hub.data.models.weldetec.constructor.Stage;
import my.beeline.selfservice.ui.mnp.message.MNPMessage;
import my.beeline.selfservice.ui.mnp.mnploader.MNPRetryLoaderFragment;
import my.beeline.selfservice.ui.mnp.otp.MNPOtpFragment;

/** Supplies a fixed value chosen by {@code index}. */
public final class IndexedSupplier implements Function0 {
    public final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 2 and 4 both yield Unit. Any index of 8 or more, or below 0, takes the default
        // branch.
        switch (this.index) {
            case 0:
                StaticProvidableCompositionLocal compositionLocal = MaterialColors.colorSchemeLocal;
                // Index 0 yields Boolean true, the value contentColorLocal supplies when no value
                // is provided above the caller.
                return true;
            case 1:
                return Float.valueOf(0.0f);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Stage.speedsSerializer();
            case 4:
                return Unit.INSTANCE;
            case 5:
                return DefaultValue.INSTANCE;
            case 6:
                return MNPMessage.viewModelParameters();
            case 7:
                return MNPRetryLoaderFragment.viewModelParameters();
            default:
                return MNPOtpFragment.createViewModelArgs();
        }
    }
}
