/*
 * Deferred call to IncludedBlock.includedItem with a stored title, subtitle, caption and modifier,
 * replayed whenever Compose invokes this object with a Composer.
 */
package velveria.detail.component;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextBlock implements Function2 {

    public final String title;
    public final String subtitle;
    public final String caption;
    public final Modifier.Companion modifier;

    public TextBlock(String title, String subtitle, String caption, Modifier.Companion modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags come from the fixed value 1; the constructor's changed argument and invoke's
        // second argument are both unused.
        int iT = RecomposeScopeImplKt.updateChangedFlags(1);
        IncludedBlock.includedItem(title, subtitle, this.caption, modifier, composer, iT);
        return Unit.INSTANCE;
    }

}
