/*
 * Function2 that draws one of three small composables, chosen by the $$default selector. Selector
 * 0 draws the logout block, selector 1 draws an accordion FAQ item, and any other value draws
 * tariff card text. $first and $second hold different types in each variant, and each case casts
 * them to match.
 */
package settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import faq.FaqItemKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import tariff.component.TariffCardTextKt;

public final class DynamicContentLambda implements Function2 {
    /**
     * The first constructor takes this from the caller. The second constructor always sets 2,
     * which falls to the tariff text branch.
     */
    public final int $$default;
    public final Object $first;
    public final Object $second;
    public final String $text;

    public DynamicContentLambda(String $text, Object $first, Object $second, int $$dirty, int $$default) {
        this.$$default = $$default;
        this.$text = $text;
        this.$first = $first;
        this.$second = $second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int selector = this.$$default;
        Composer $composer = (Composer) composer;
        switch (selector) {
            case 0: {
                // The logout block variant passes 49 to updateChangedFlags, while the other two
                // pass 1.
                final int $dirty50 = RecomposeScopeImplKt.updateChangedFlags(49);
                Modifier modifier = (Modifier) this.$first;
                Function0 onClick = (Function0) this.$second;
                SettingsContentKt.LogoutBlock($dirty50, $composer, modifier, this.$text, onClick);
                return Unit.INSTANCE;
            }
            case 1: {
                final int $dirty51 = RecomposeScopeImplKt.updateChangedFlags(1);
                String first = (String) this.$first;
                Modifier.Companion modifier = (Modifier.Companion) this.$second;
                FaqItemKt.accordeonFaqItem(this.$text, first, modifier, $composer, $dirty51);
                return Unit.INSTANCE;
            }
            // Catches every selector besides 0 and 1, including values passed to the first
            // constructor that are not 2.
            default: {
                final int $dirty49 = RecomposeScopeImplKt.updateChangedFlags(1);
                String second = (String) this.$second;
                TariffCardTextKt.TariffCardText($dirty49, $composer, (Modifier) this.$first, this.$text, second);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Tariff text variant: $first is the modifier and $second the text shown next to $text.
     */
    public DynamicContentLambda(String $text, String $second, Modifier $first, int $$dirty) {
        this.$$default = 2;
        this.$text = $text;
        this.$second = $second;
        this.$first = $first;
    }
}
