/*
 * Zero-argument function whose result depends on kind. Kinds 0 and 2 return Unit, kind 1 returns a
 * new Mobile, and any other value returns the delivery-status fragment parameters.
 */
package app.feature.otp;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import my.beeline.hub.data.models.weldetec.Mobile;
import my.beeline.selfservice.ui.mnp.deliverystatus.MNPDeliveryStatusFragment;

public final class OtpDefaultSupplier implements Function0 {
    public final int kind;

    public OtpDefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Mobile.create();
            case 2:
                return Unit.INSTANCE;
            default:
                return MNPDeliveryStatusFragment.createParameters();
        }
    }
}
