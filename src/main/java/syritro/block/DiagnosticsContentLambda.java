/*
 * Restart lambda for showBlockedContent. It keeps the title, block type, language manager and the
 * two action callbacks. When the recompose scope reruns it, it calls
 * SyriTroBlockScreenKt.showBlockedContent again with those same values.
 */
package syritro.block;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DiagnosticsContentLambda implements Function2 {
    public final String title;
    public final blocktype.BlockType state;
    public final localization.LanguageManager resources;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public DiagnosticsContentLambda(String title, blocktype.BlockType state, localization.LanguageManager resources, Function0 onPrimaryAction, Function0 onSecondaryAction, int changed) {
        this.title = title;
        this.state = state;
        this.resources = resources;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The changed word passed in is dropped and replaced by updateChangedFlags(1), whose force
        // bit tells showBlockedContent to recompose instead of skipping.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 primaryAction = this.onPrimaryAction;
        Function0 secondaryAction = this.onSecondaryAction;
        SyriTroBlockScreenKt.showBlockedContent(this.title, this.state, this.resources, primaryAction, secondaryAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
