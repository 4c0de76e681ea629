/*
 * No-argument function whose kind, set once at construction, selects which value each invoke
 * returns. Kinds 0, 2 and 5 return Unit. The other cases call a static accessor or read a static
 * field on every invoke.
 */
package gigabyte.selector;

import app.helpers.ActivityHelper;

import app.theme2.ThemeTokens;

import kotlin.Unit;

import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest;
import my.beeline.selfservice.ui.buynumber.esim.EsimActivateFragment;

public final class ProvidedValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ProvidedValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ThemeTokens.lightPalette;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return TelbeRaConnectRequest.tvsSerializer();
            case 4:
                return ActivityHelper.getActivity();
            case 5:
                return Unit.INSTANCE;
            case 6:
                return EsimActivateFragment.statusViewModelArguments();
            // Any kind outside 0 to 6, negatives included, falls here and calls c1_2.g with
            // Boolean.FALSE.
            default:
                return androidx.compose.runtime.c1_2.g(Boolean.FALSE);
        }
    }
}
