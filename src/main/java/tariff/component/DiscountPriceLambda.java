package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

/**
 * Preview content that calls priceBlock with fixed sample strings.
 */
public final class DiscountPriceLambda implements uf.p_2 {
    public static final DiscountPriceLambda INSTANCE = new DiscountPriceLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int flags = ((Number) changedFlags).intValue();
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1251422120, flags, -1, "my.beeline.hub.ui.tariff.component.ComposableSingletons$PriceBlockKt.lambda$1251422120.<anonymous> (PriceBlock.kt:110)");
            }
            // The strings are display text only; nothing here computes the price or discount.
            PriceBlockKt.priceBlock("5 990 ₸/мес", androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.e_2.f(Modifier.Companion, 16), 1.0f), "-50% скидка на первую абонплату", "11 190₸", composer, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
