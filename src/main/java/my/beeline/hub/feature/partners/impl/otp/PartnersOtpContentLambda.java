/*
 * Supplies the Compose content of the partners OTP activity. It reads the OtpPresenter from the
 * activity's presenter holder and passes it to PartnersOtpContent. The holder is read on every run
 * that draws, so the holder decides whether the same presenter comes back each time.
 */
package my.beeline.hub.feature.partners.impl.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.partners.otp.OtpPresenter;
import app.partners.otp.PartnersOtpContentKt;

public final class PartnersOtpContentLambda implements Function2 {
    public final PartnersOtpActivity activity;

    public PartnersOtpContentLambda(PartnersOtpActivity partnersOtpActivity) {
        this.activity = partnersOtpActivity;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-243527772, intValue, -1, "my.beeline.hub.feature.partners.impl.otp.PartnersOtpActivity.onCreate.<anonymous>.<anonymous> (PartnersOtpActivity.kt:60)");
            }
            // Only the presenter is given. The second argument is null with a default mask of 2,
            // so PartnersOtpContent uses its own value for that parameter.
            PartnersOtpContentKt.PartnersOtpContent((OtpPresenter) this.activity.presenter.getValue(), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
