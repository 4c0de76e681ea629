/*
 * Draws the shop tab's title as text, taking the string from the fragment's translator under the
 * key android.tab.shop.title.
 */
package app.shop;

import app.designsystem.text.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Lazy;
import kotlin.Unit;

import localization.Translator;

import kotlin.jvm.functions.Function2;

public final class ShopTitleContent implements Function2 {
    /**
     * The fragment whose config supplies the translator; it is read each time the body runs.
     */
    public final ShopRootFragment $tmp0_rcvr;

    public ShopTitleContent(ShopRootFragment shopRootFragment) {
        this.$tmp0_rcvr = shopRootFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Same rule as the bar: the body is skipped only for a change value of 2 in the low bits
        // while the composer is skipping.
        if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-666706069, changed, -1, "my.beeline.hub.ui.shop.ShopRootFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopRootFragment.kt:40)");
            }
            // getConfig() must return a Lazy holding a Translator, or the casts throw. getValue()
            // produces the translator on first access and returns that same instance afterwards.
            String strTranslate = ((Translator) ((Lazy) this.$tmp0_rcvr.getConfig()).getValue()).translate("android.tab.shop.title");
            // Only the translated string is supplied; every other parameter is passed empty or
            // zero.
            TextKt.Text(strTranslate, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
