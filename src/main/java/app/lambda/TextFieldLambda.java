/*
 * Restart lambda that calls BaseItemBinding.commonDecorationBox again with every captured field
 * when Compose re-runs the group.
 */
package app.lambda;

import app.di.modules.LayoutStyle;
import app.di.modules.Placement;
import kotlin.jvm.functions.Function2;
import app.events2.EventChannel;
import androidx.compose.runtime.Composer;
import compose.ComposeUtils;
import kotlin.Unit;

public final class TextFieldLambda implements Function2 {
    public final DecorationBoxType state;
    public final CharSequence text;
    public final Function2 placeholder;
    public final Placement.Attached textStyle;
    public final composables.ComposableLambda leadingIcon;
    public final composables.ComposableLambda trailingIcon;
    public final composables.ComposableLambda suffix;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final EventChannel interactionSource;
    public final palette.FieldColors colors;
    public final LayoutStyle textLayoutStyle;
    public final composables.ComposableLambda supportingSlot;
    /**
     * Change flags for the first parameter block; gets bit 0 before updating.
     */
    public final int flags;
    /**
     * Change flags for the second parameter block; updated without extra bits.
     */
    public final int flagsRaw;

    public TextFieldLambda(DecorationBoxType state, CharSequence text, Function2 placeholder, Placement.Attached textStyle, composables.ComposableLambda leadingIcon, composables.ComposableLambda trailingIcon, composables.ComposableLambda suffix, boolean enabled, boolean readOnly, boolean singleLine, EventChannel interactionSource, palette.FieldColors colors, LayoutStyle textLayoutStyle, composables.ComposableLambda supportingSlot, int flags, int flagsRaw) {
        this.state = state;
        this.text = text;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.suffix = suffix;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.textLayoutStyle = textLayoutStyle;
        this.supportingSlot = supportingSlot;
        this.flags = flags;
        this.flagsRaw = flagsRaw;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 forces the re-run call to execute instead of skipping.
        int updatedFlags = ComposeUtils.updateFlags(this.flags | 1);
        int updatedFlagsRaw = ComposeUtils.updateFlags(this.flagsRaw);
        Placement.Attached attached = this.textStyle;
        LayoutStyle textLayoutStyle = this.textLayoutStyle;
        composables.ComposableLambda supportingSlot = this.supportingSlot;
        // Arguments follow constructor order; updated flag pairs are last.
        BaseItemBinding.commonDecorationBox(this.state, this.text, this.placeholder, attached, this.leadingIcon, this.trailingIcon, this.suffix, this.enabled, this.readOnly, this.singleLine, this.interactionSource, this.colors, textLayoutStyle, supportingSlot, composer, updatedFlags, updatedFlagsRaw);
        return Unit.INSTANCE;
    }
}
