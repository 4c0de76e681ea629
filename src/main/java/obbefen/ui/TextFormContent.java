/*
 * Captures a topicFilterBottomSheet call made of params, a MultiSelectFilterState, a text value,
 * four one-argument callbacks, a modifier and onDone. It repeats that call each time it is invoked
 * with a composer and an Integer of change flags.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;

public final class TextFormContent implements Function2 {
    public final ObbeFenComponent.State.Localization params;
    public final MultiSelectFilterState state;
    public final String text;
    /**
     * onFieldA to onFieldD go to topicFilterBottomSheet in this order. All four are raw Function1,
     * so swapping two at construction swaps which event reaches which callback, and no type check
     * catches it.
     */
    public final Function1 onFieldA;
    public final Function1 onFieldB;
    public final Function1 onFieldC;
    public final Function1 onFieldD;
    public final Modifier.Companion modifier;
    public final Function0 onDone;

    public TextFormContent(ObbeFenComponent.State.Localization params, MultiSelectFilterState state, String text, Function1 onFieldA, Function1 onFieldB, Function1 onFieldC, Function1 onFieldD, Modifier.Companion modifier, Function0 onDone, int mask) {
        this.params = params;
        this.state = state;
        this.text = text;
        this.onFieldA = onFieldA;
        this.onFieldB = onFieldB;
        this.onFieldC = onFieldC;
        this.onFieldD = onFieldD;
        this.modifier = modifier;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Forwards flags of 1, which is bit 0 alone. The Integer argument is cast and then
        // discarded.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        String text = this.text;
        Modifier.Companion modifier = this.modifier;
        Function0 onDone = this.onDone;
        WeldeTecOrderFilterBottomSheetsKt.topicFilterBottomSheet(params, state, text, onFieldA, onFieldB, onFieldC, onFieldD, modifier, onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
