/*
 * Composes the shop screen's top app bar, whose title slot is a remembered composable lambda that
 * runs ShopTitleContent for the same fragment.
 */
package app.shop;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.designsystem.navbar.TopAppBarKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ShopContent implements Function2 {
    public final ShopRootFragment $tmp0_rcvr;

    public ShopContent(ShopRootFragment shopRootFragment) {
        this.$tmp0_rcvr = shopRootFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping.
        if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1754900584, changed, -1, "my.beeline.hub.ui.shop.ShopRootFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (ShopRootFragment.kt:39)");
            }
            final ShopRootFragment shopRootFragment = this.$tmp0_rcvr;
            // Key -666706069 is the same key ShopTitleContent traces under. Remembering the lambda
            // under it lets recomposition reuse the title group instead of building a new lambda
            // each time.
            TopAppBarKt.InitiumTopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-666706069, true, new ShopTitleContent(shopRootFragment), composer, 54), null, null, null, 0L, 0L, 0.0f, composer, 6, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
