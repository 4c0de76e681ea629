/*
 * Restart lambda that calls SPPickerDialog again with the captured group, translator, callbacks
 * and query when its Compose scope recomposes.
 */
package app.superpower.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import my.beeline.hub.coredata.models.SuperPowerGroup;

public final class SuperPowerPickerWrapper implements Function2 {
    public final SuperPowerGroup group;
    /**
     * Holds the translator, which is passed on as SPPickerDialog's second argument.
     */
    public final Translator selection;
    public final Function1 onSelect;
    public final String query;
    public final Function0 onDismiss;
    public final Function1 onPick;

    public SuperPowerPickerWrapper(SuperPowerGroup group, Translator selection, Function1 onSelect, String query, Function0 onDismiss, Function1 onPick, int unused) {
        this.group = group;
        this.selection = selection;
        this.onSelect = onSelect;
        this.query = query;
        this.onDismiss = onDismiss;
        this.onPick = onPick;
    }

    @Override
    public final Object invoke(Object composerArg, Object intParam) {
        Composer composer = (Composer) composerArg;
        // The flags come from the constant 1 rather than from any captured value, so a restart
        // does not depend on the parent's earlier change bits. The incoming int argument is
        // ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SuperPowersPickerKt.SPPickerDialog(this.group, this.selection, this.onSelect, this.query, this.onDismiss, this.onPick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
