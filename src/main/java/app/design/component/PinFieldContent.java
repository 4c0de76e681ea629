/*
 * Captures the arguments of one ImageComponent call so Compose can replay it: invoke receives the
 * Composer and an Integer it unboxes and ignores, then calls ImageComponent with the stored value,
 * modifier, visualTransformation, enabled flag, recomputed changed flags and mask.
 */
package app.design.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinFieldContent implements Function2 {
    public final String value;

    public final Modifier modifier;

    public final ContentScale visualTransformation;

    public final boolean enabled;

    /**
     * ChangedFlags is the caller's changed bitmask; it is not passed as is but through
     * updateChangedFlags first.
     */
    public final int changedFlags;

    public final int mask;

    public PinFieldContent(String str, Modifier modifier, ContentScale visualTransformation, boolean z, int changedFlags, int mask) {
        this.value = str;
        this.modifier = modifier;
        this.visualTransformation = visualTransformation;
        this.enabled = z;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast and
        // the unboxing throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are ORed with 1 before updateChangedFlags, so the replayed call treats its inputs as
        // changed.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.value;
        Modifier modifier = this.modifier;
        ContentScale visualTransformation = this.visualTransformation;
        boolean z = this.enabled;
        int mask = this.mask;
        ImageComponentKt.ImageComponent(str, modifier, visualTransformation, z, composer, iUpdateChangedFlags, mask);
        return Unit.INSTANCE;
    }
}
