/*
 * Captures every argument of one CheckboxKt.InitiumCheckbox call so the call can be repeated later
 * with a Composer. invoke unboxes the Integer it receives but does not use it. Instead it passes
 * the stored changed value, with its lowest bit set, through ComposeUtils.updateChangedFlags, and
 * it passes defaults unchanged.
 */
package app.designsystem.controls;

import composeutils.ComposeUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import core.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CheckboxLambda implements Function2 {
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final Shape shape;
    public final PaddingValues padding;
    public final CheckboxColors colors;
    public final ImageVector checkmark;
    public final float size;
    public final boolean checked;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    /**
     * changed and defaults are the two int arguments of the original call, kept so invoke can pass
     * them back.
     */
    public final int changed, defaults;

    public CheckboxLambda(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, MutableInteractionSource interactionSource, boolean enabled, Shape shape, ImageVector checkmark, float size, PaddingValues padding, CheckboxColors colors, int changed, int defaults) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.shape = shape;
        this.checkmark = checkmark;
        this.size = size;
        this.padding = padding;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * p1 must be an Integer or the unboxing cast throws ClassCastException; its value is
     * discarded.
     */
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The bit is ORed in before the helper runs; for example, a stored changed of 6 becomes 7
        // before updateChangedFlags sees it.
        final int transformedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        CheckboxKt.InitiumCheckbox(this.checked, this.onCheckedChange, this.modifier, this.interactionSource, this.enabled, this.shape, this.checkmark, this.size,this.padding, this.colors, composer, transformedChanged  , this.defaults);
        return Unit.INSTANCE;
    }
}
