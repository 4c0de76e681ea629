/*
 * Replays AgreementCheckboxContent with the stored label, checked state, change callback and
 * modifier when invoked with a Composer. It passes the caller's changed flags, with bit 0 set,
 * through updateChangedFlags, followed by a final 0.
 */
package ui.login.content;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FieldRestartBlock implements Function2 {
    public final AnnotatedString label;
    /**
     * A snapshot taken at construction; a replay renders this value, not any later one.
     */
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier.Companion modifier;
    public final int changed;

    public FieldRestartBlock(AnnotatedString label, boolean checked, Function1 onCheckedChange, Modifier.Companion modifier, int changed) {
        this.label = label;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        AdditionalAgreementContentKt.AgreementCheckboxContent(this.label, this.checked, this.onCheckedChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
