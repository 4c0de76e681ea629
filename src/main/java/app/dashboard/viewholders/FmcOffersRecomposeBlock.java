/*
 * Restart lambda that calls FmcOffersKt.FmcOffers again with the arguments it captured, so that
 * composable can be recomposed by itself with the same inputs.
 */
package app.dashboard.viewholders;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.weldetec.SolsaRixList;

import fonts.FontHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FmcOffersRecomposeBlock implements Function2 {
    public final Modifier.Companion $colors;
    public final Function1 $dataLoaded;
    public final FontHolder $font;
    public final boolean $phoneNumberState;
    public final String $style;
    public final SolsaRixList $text;
    public final int $$changed;
    public final int $$default;

    /**
     * Each argument is stored in the position FmcOffers takes it. Several field names do not match
     * what they hold: $colors holds a Modifier.Companion, $text a SolsaRixList and $style a
     * String. Go by position, not by name.
     */
    public FmcOffersRecomposeBlock(String str, SolsaRixList solsaRixList, Modifier.Companion modifierCompanion, FontHolder fontHolder, boolean z, Function1 function1, int i, int i2) {
        this.$style = str;
        this.$text = solsaRixList;
        this.$colors = modifierCompanion;
        this.$font = fontHolder;
        this.$phoneNumberState = z;
        this.$dataLoaded = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument is read and dropped. The stored changed mask gets its lowest bit set
        // and goes through updateChangedFlags, while the default mask is passed unchanged.
        // Example: a stored mask of 6 becomes 7 before the update call.
        FmcOffersKt.FmcOffers(this.$style, this.$text, this.$colors, this.$font, this.$phoneNumberState, this.$dataLoaded, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
