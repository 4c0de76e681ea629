/*
 * Stores every argument of one InitiumTextButton call so that call can be made again later. invoke
 * takes a Composer and an int, ignores the int, and calls InitiumTextButton with the saved values
 * and the given composer. The saved changed flags pass through updateChangedFlags with their low
 * bit set. defaultBits goes through unchanged.
 */
package designsystem.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.TextStyle;

public final class ButtonContentLambda implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final ActionClickWrapper elevation;
    public final Shape shape;
    public final DefaultInitiumButtonColors colors;
    public final TextStyle textStyle;
    public final PaddingValues padding;
    public final ComposableLambda content;
    /**
     * Change flags of the first call. They are read on every replay and never modified, so each
     * replay starts from the same value.
     */
    public final int changed;
    /**
     * Handed to InitiumTextButton as its last argument, exactly as stored.
     */
    public final int defaultBits;

    public ButtonContentLambda(Function0 function0, Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, ActionClickWrapper actionClickWrapper, Shape shape, DefaultInitiumButtonColors defaultInitiumButtonColors, TextStyle textStyle, PaddingValues paddingValues, ComposableLambda composableLambda, int changed, int defaultBits) {
        this.action = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.interactionSource = mutableInteractionSource;
        this.elevation = actionClickWrapper;
        this.shape = shape;
        this.colors = defaultInitiumButtonColors;
        this.textStyle = textStyle;
        this.padding = paddingValues;
        this.content = composableLambda;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on a copy before the runtime adjusts the flags; the field itself keeps its
        // original value.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda composableLambda = this.content;
        int i2 = this.defaultBits;
        InitiumTextButtonKt.InitiumTextButton(this.action, this.modifier, this.enabled, this.interactionSource, this.elevation, this.shape, this.colors, this.textStyle, this.padding, composableLambda, composer, intValue, i2);
        // Function2 must return an object, so Unit is returned; it carries no data.
        return Unit.INSTANCE;
    }
}
