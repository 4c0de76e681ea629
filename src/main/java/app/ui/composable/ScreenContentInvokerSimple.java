/*
 * Captures the argument list of StandardTextButtonKt.InitiumStandardTextButton so the text button
 * can be composed again with the Composer passed to invoke. It mirrors ScreenContentInvoker but
 * has no Painter and no padding value.
 */
package app.ui.composable;

import buttonicon.ButtonIcon;

import buttons.ActionClickWrapper;
import designsystem.buttons.DefaultInitiumButtonColors;
import designsystem.buttons.InitiumButtonDefaults;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

public final class ScreenContentInvokerSimple implements Function2 {
    public final String title;
    public final Function0 onBack;
    public final Modifier modifier;
    public final InitiumButtonDefaults.Size2 state;
    public final boolean enabled;
    public final ButtonIcon icon;
    public final ActionClickWrapper content;
    public final Shape shape;
    public final DefaultInitiumButtonColors text;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The eleven values are stored as given, and their order here matches the positional order
     * used in invoke.
     */
    public ScreenContentInvokerSimple(String title, Function0 onBack, Modifier modifier, InitiumButtonDefaults.Size2 state, boolean enabled, ButtonIcon icon, ActionClickWrapper content, Shape shape, DefaultInitiumButtonColors text, int changedFlags, int defaultFlags) {
        this.title = title;
        this.onBack = onBack;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.icon = icon;
        this.content = content;
        this.shape = shape;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changedFlags, with bit 0 set, goes through updateChangedFlags; defaultFlags is
        // passed as stored, unlike ScreenContentInvoker, where both masks are normalised. The
        // integer in the second invoke argument is unboxed and dropped.
        StandardTextButtonKt.InitiumStandardTextButton(this.title, this.onBack, this.modifier, this.state, this.enabled, this.icon, this.content, this.shape, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
