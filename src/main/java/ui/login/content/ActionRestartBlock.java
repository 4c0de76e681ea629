/*
 * Replays AdditionalAgreementContent with the text, the two checked flags, the modifier and the
 * two check callbacks captured at construction. The caller's changed parameter is not stored.
 * invoke instead sends a fixed 1 through updateChangedFlags and passes a trailing 0.
 */
package ui.login.content;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRestartBlock implements Function2 {
    public final String text;
    public final boolean firstChecked;
    public final boolean secondChecked;
    public final Modifier.Companion modifier;
    public final Function1 onFirstChecked;
    public final Function1 onSecondChecked;

    public ActionRestartBlock(String text, boolean firstChecked, boolean secondChecked, Modifier.Companion modifier, Function1 onFirstChecked, Function1 onSecondChecked, int changed) {
        this.text = text;
        this.firstChecked = firstChecked;
        this.secondChecked = secondChecked;
        this.modifier = modifier;
        this.onFirstChecked = onFirstChecked;
        this.onSecondChecked = onSecondChecked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The arguments must follow AdditionalAgreementContent's parameter order. Swapping either
        // pair of same-typed booleans or Function1 callbacks would still compile but would link
        // each checkbox to the wrong state or callback.
        AdditionalAgreementContentKt.AdditionalAgreementContent(this.text, this.firstChecked, this.secondChecked, this.modifier, this.onFirstChecked, this.onSecondChecked, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
