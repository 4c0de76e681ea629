/*
 * Deferred call to CallsBlockComponent. The title, event list, click handler, modifier and enabled
 * flag captured at construction are passed unchanged each time Compose invokes this object with a
 * Composer.
 */
package velveria.detail.component;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ContentWrapper implements Function2 {

    public final String title;
    public final ImmutableList event;
    public final Function1 onClick;
    public final Modifier.Companion modifier;
    public final boolean enabled;

    // The trailing int is accepted but not used.
    public ContentWrapper(String title, ImmutableList event, Function1 onClick, Modifier.Companion modifier, boolean enabled, int changed) {
        this.title = title;
        this.event = event;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are rebuilt from the constant 1 on every call; the second invoke argument is never
        // read.
        int iT = RecomposeScopeImplKt.updateChangedFlags(1);
        String str = this.title;
        Modifier.Companion modifierCompanion = this.modifier;
        boolean z = this.enabled;
        // The trailing 0 is passed unchanged on every call.
        CallsInternationalBlockKt.CallsBlockComponent(str, event, onClick, modifierCompanion, z, composer, iT, 0);
        return Unit.INSTANCE;
    }

}
