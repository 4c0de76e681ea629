/*
 * Captures the full argument list of StandardButtonKt.InitiumStandardButton so the button can be
 * composed again with a fresh Composer. invoke ignores the integer second argument and always
 * replays the stored values. Match fields to the call by position, not by name; for example,
 * colors holds a Painter.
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

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.graphics.Shape;

public final class ScreenContentInvoker implements Function2 {
    public final String title;
    public final Function0 onBack;
    public final Modifier modifier;
    public final InitiumButtonDefaults.Size2 state;
    public final Painter colors;
    public final boolean enabled;
    public final ButtonIcon icon;
    public final ActionClickWrapper content;
    public final Shape shape;
    public final DefaultInitiumButtonColors text;
    public final int changedFlags;
    public final int defaultFlags;
    public final int padding;

    /**
     * All thirteen values are stored exactly as given, in the same order in which invoke passes
     * them on.
     */
    public ScreenContentInvoker(String title, Function0 onBack, Modifier modifier, InitiumButtonDefaults.Size2 state, Painter colors, boolean enabled, ButtonIcon icon, ActionClickWrapper content, Shape shape, DefaultInitiumButtonColors text, int changedFlags, int defaultFlags, int padding) {
        this.title = title;
        this.onBack = onBack;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.icon = icon;
        this.content = content;
        this.shape = shape;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Two masks are normalised separately: changedFlags with bit 0 set, and defaultFlags as
        // stored. padding skips updateChangedFlags and goes unchanged into the final parameter.
        StandardButtonKt.InitiumStandardButton(this.title, this.onBack, this.modifier, this.state, this.colors, this.enabled, this.icon, this.content, this.shape, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.padding);
        return Unit.INSTANCE;
    }
}
