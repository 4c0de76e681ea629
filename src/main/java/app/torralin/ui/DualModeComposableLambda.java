/*
 * Wraps one of two composable calls in a single Function2 that Compose invokes with a Composer and
 * an integer. Each constructor picks the call by setting mode, and invoke later replays it with
 * the captured arguments. The String and Function2 constructor sets mode 0 and leads to ItemView.
 * The Function0 and Localization constructor sets mode 1 and leads to filterControlButtons. The
 * shared fields are typed Object, so their real types depend on mode, and the casts in invoke hold
 * only for the pairing each constructor sets up.
 */
package app.torralin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import obbefen.ui.WeldeTecOrderFilterBottomSheetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;

public final class DualModeComposableLambda implements Function2 {
    // 0 renders the item view, any other value the filter control buttons
    public final int mode;
    /**
     * Holds a String in mode 0 and the first Function0 in mode 1. The secondary field below
     * follows the same split.
     */
    public final Object primary;
    public final Object secondary;
    public final Modifier modifier;
    /**
     * Holds the Function2 content in mode 0 but the Localization in mode 1, so it is cast
     * according to mode.
     */
    public final Object content;
    /**
     * Kept exactly as the caller passed it; invoke adds bit 0 before using it.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public DualModeComposableLambda(String primary1, String secondary1, Modifier modifier1, Function2 content1, int changedFlags1, int defaultFlags1) {
        this.mode = 0;
        this.primary = primary1;
        this.secondary = secondary1;
        this.modifier = modifier1;
        this.content = content1;
        this.changedFlags = changedFlags1;
        this.defaultFlags = defaultFlags1;
    }

    public DualModeComposableLambda(Function0 onPrimary, Function0 onSecondary, ObbeFenComponent.State2.Localization localization, Modifier modifier1, int changedFlags1, int defaultFlags1) {
        this.mode = 1;
        this.primary = onPrimary;
        this.secondary = onSecondary;
        this.content = localization;
        this.modifier = modifier1;
        this.changedFlags = changedFlags1;
        this.defaultFlags = defaultFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Only the Composer is used from the arguments. The second one is merely checked
                // to be an Integer, so a null or another type throws before anything is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest bit, which Compose reads as forcing the call to run.
                // For example, stored flags 6 become 7 before updateChangedFlags converts them.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function2 content1 = (Function2) this.content;
                int defaultFlags1 = this.defaultFlags;
                WeldeTecOrderDetailsContentKt.ItemView((String) this.primary, (String) this.secondary, this.modifier, content1, composer, changed, defaultFlags1);
                return Unit.INSTANCE;
            // Any mode other than 0 ends up here, but only the second constructor reaches it, and
            // that constructor sets 1.
            default:
                Composer filterComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int filterChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = this.modifier;
                int filterDefaults = this.defaultFlags;
                WeldeTecOrderFilterBottomSheetsKt.filterControlButtons((Function0) this.primary, (Function0) this.secondary, (ObbeFenComponent.State2.Localization) this.content, modifier, filterComposer, filterChanged, filterDefaults);
                return Unit.INSTANCE;
        }
    }
}
