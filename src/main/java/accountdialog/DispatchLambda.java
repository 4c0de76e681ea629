/*
 * Runs one of five fixed no-argument actions chosen by kind. Kind 0 only returns Unit, and kind 1
 * applies SystemBarsHelper to HitterModule.hitterStore and then returns Unit. Kinds 2 and 3 return
 * what ConstructorBody.ctnsSerializer and MNPPaymentStatusLoaderFragment.viewModelParameters
 * produce.
 */
package accountdialog;


import app.di21.HitterModule;

import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody;
import my.beeline.selfservice.ui.mnp.mnploader.MNPPaymentStatusLoaderFragment;
import my.beeline.selfservice.ui.new_.welrenor.NewDeliveryTypesFragmentKt;

import systembars.SystemBarsHelper;

import kotlin.jvm.functions.Function0;

public final class DispatchLambda implements Function0 {
    public final int kind;

    public DispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                SystemBarsHelper.apply(HitterModule.hitterStore);
                return kotlin.Unit.INSTANCE;
            case 2:
                return ConstructorBody.ctnsSerializer();
            case 3:
                return MNPPaymentStatusLoaderFragment.viewModelParameters();
            // Every other value, negative ones included, lands here and yields
            // NewDeliveryTypesFragmentKt.noOpAction().
            default:
                return NewDeliveryTypesFragmentKt.noOpAction();
        }
    }
}
