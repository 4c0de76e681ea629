/*
 * Deferred call to PriorityServiceComponent with a stored text, modifier and checked flag,
 * replayed whenever Compose invokes this object with a Composer.
 */
package velveria.detail.component;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CheckableLabel implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final boolean checked;

    public CheckableLabel(String text, Modifier modifier, boolean checked, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags come from the fixed value 385; the constructor's changed argument and invoke's
        // second argument are never used.
        int iT = RecomposeScopeImplKt.updateChangedFlags(385);
        PriorityServiceComponentKt.PriorityServiceComponent(text, modifier, this.checked, composer, iT);
        return Unit.INSTANCE;
    }

}
