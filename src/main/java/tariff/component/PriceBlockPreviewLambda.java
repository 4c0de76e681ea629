package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import my.beeline.hub.core.common.UiText;

import app.shop.model.CostCashbackModel;

/**
 * Preview content that shows costCashbackBlock filled with fixed sample data.
 */
public final class PriceBlockPreviewLambda implements uf.p_2 {
    public static final PriceBlockPreviewLambda INSTANCE = new PriceBlockPreviewLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int flags = ((Number) changedFlags).intValue();
        // Skipped when nothing changed and the composer allows skipping.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1505030378, flags, -1, "my.beeline.hub.ui.tariff.component.ComposableSingletons$PriceBlockKt.lambda$-1505030378.<anonymous> (PriceBlock.kt:226)");
            }
            composer.startReplaceGroup(1849434622);
            // The click handler is remembered so the same instance is reused on every
            // recomposition.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() marks an empty slot, so the handler is created only on first
            // composition.
            if (remembered == empty) {
                remembered = new app.callbacks5.ActionFunction(12);
                composer.updateRememberedValue(remembered);
            }
            uf.l_2 onClick = (uf.l_2) remembered;
            composer.endReplaceGroup();
            UiText.Plain plain = new UiText.Plain("Стоимость тарифа");
            UiText.Plain plain2 = new UiText.Plain("19 990 ₸/мес");
            UiText.Plain plain3 = new UiText.Plain("Кешбэк");
            UiText.Plain plain4 = new UiText.Plain("2 000 ₸/мес");
            // Full width with 16 padding; the values are display text only and are not calculated.
            PriceBlockKt.costCashbackBlock(onClick, new CostCashbackModel(plain, plain2, plain3, plain4, "test_deeplink", new UiText.Plain("Цена с кешбэком"), new UiText.Plain("17 990 ₸/мес"), new UiText.Plain("11 990 ₸/мес"), new UiText.Plain("9 990 ₸/мес"), new UiText.Plain("-50% на 1-ю абонплату, кешбэк со 2-ой")), androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.e_2.f(Modifier.Companion, 16), 1.0f), composer, 390);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
