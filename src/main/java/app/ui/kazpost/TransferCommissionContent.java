/*
 * Compose content lambda that shows the KazPost screen for the fragment it holds: it treats the
 * fragment's viewModel field as a Lazy Translator, translates the transfer commission details key,
 * and passes that text with a remembered click callback to kazPostScreen.
 */
package app.ui.kazpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Lazy;
import core.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import modules.PassportDetailsLambda;

public final class TransferCommissionContent implements Function2 {
    public final KazPostFragment viewModelHolder;

    public TransferCommissionContent(KazPostFragment viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and composer.k()
        // returns true; then only composer.F() runs.
        if ((changed & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.velviViaServices.kazpost.KazPostFragment.onCreateView.<anonymous>.<anonymous> (KazPostFragment.kt:38)", 1484891010, changed, -1);
            }
            Lazy translatorLazy = (Lazy) viewModelHolder.viewModel;
            String details = ((Translator) translatorLazy.getValue()).translate("transfer_commission_details");
            composer.N(5004770);
            boolean invalid = composer.A(viewModelHolder);
            Object remembered = composer.y();
            // A new PassportDetailsLambda is built and handed to composer.r only if composer.A
            // returns true for the fragment or the value from composer.y is Composer.a_2.a;
            // otherwise that earlier value is reused.
            if (invalid || remembered == Composer.a_2.a) {
                remembered = new PassportDetailsLambda(13, viewModelHolder);
                composer.r(remembered);
            }
            composer.H();
            KazPostKt.kazPostScreen(details, (Function0) remembered, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return Unit.a;
    }
}
