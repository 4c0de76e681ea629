/*
 * Function2 that recomposes one of three root-level composables, picked by $$default. Selector 0
 * draws the settings content for a DefaultSettingsComponent, selector 1 draws an old-price text
 * from a String, and any other value draws the MNP root content. All branches derive their flags
 * from the stored $$dirty with bit 0 set.
 */
package settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import my.beeline.hub.ui.tariff.component.PriceBlockKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent;
import my.beeline.hub.feature.mnp.root.RootComposablesKt;

public final class MnpRootLambda implements Function2 {
    public final int $$default;
    public final int $$dirty;
    public final Modifier $modifier;
    /**
     * Holds a DefaultSettingsComponent, a String or a DefaultMNPComponent, depending on $$default.
     * The matching case casts it back.
     */
    public final Object $component;

    public MnpRootLambda(Object $component, Modifier $modifier, int $$dirty, int $$default) {
        this.$$default = $$default;
        this.$component = $component;
        this.$modifier = $modifier;
        this.$$dirty = $$dirty;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int selector = this.$$default;
        Composer $composer = (Composer) composer;
        switch (selector) {
            case 0: {
                // OR-ing 1 sets bit 0 of the stored dirty flags before conversion. For example, a
                // stored 4 becomes 5.
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                // This branch also needs $modifier to be a Modifier.Companion, not just any
                // Modifier.
                SettingsContentKt.SettingsContent((DefaultSettingsComponent) this.$component, (Modifier.Companion) this.$modifier, $composer, $dirty);
                return Unit.INSTANCE;
            }
            case 1: {
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                // The trailing 0 is passed straight to OldPriceText and does not depend on stored
                // state.
                PriceBlockKt.OldPriceText((String) this.$component, this.$modifier, $composer, $dirty, 0);
                return Unit.INSTANCE;
            }
            default: {
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                RootComposablesKt.RootContent((DefaultMNPComponent) this.$component, this.$modifier, $composer, $dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
