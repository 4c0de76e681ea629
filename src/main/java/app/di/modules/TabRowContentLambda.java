/*
 * Keeps every argument of one TabRowKt.TextField call so the Compose runtime can rerun that call
 * on invalidation. The constructor copies the arguments and the caller's changed flags into final
 * fields. invoke takes a Composer and an Integer, recomputes the flags and calls TextField again,
 * so every rerun uses exactly the values captured at construction.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import textfield.TextFieldColorsHolder;
import textfield.TextFieldPadding;

/** Restarts {@code TabRowKt.TextField} with the captured arguments. */
public final class TabRowContentLambda implements Function2 {
    public final TextFieldValue $text;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final TextStyle $textStyle;
    public final ComposableLambda $label;
    public final ComposableLambda $leadingContent;
    public final ComposableLambda $trailingContent;
    public final boolean $isExpanded;
    public final VisualTransformation $visualTransformation;
    public final TextFieldPadding $padding;
    public final TextFieldColorsHolder $colors;
    public final boolean $singleLine;
    public final int $maxLines;
    public final int $minLines;
    public final PaddingValues $contentPadding;
    public final TabState $tabState;
    /**
     * These are the changed flags of the original call. invoke never forwards them raw.
     */
    public final int $$changed;

    public TabRowContentLambda(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, boolean z, TextStyle textStyle, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, boolean z2, VisualTransformation visualTransformation, TextFieldPadding textFieldPadding, TextFieldColorsHolder textFieldColorsHolder, boolean z3, int i, int i2, PaddingValues paddingValues, TabState tabState, int i3) {
        this.$text = textFieldValue;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$textStyle = textStyle;
        this.$label = composableLambda;
        this.$leadingContent = composableLambda2;
        this.$trailingContent = composableLambda3;
        this.$isExpanded = z2;
        this.$visualTransformation = visualTransformation;
        this.$padding = textFieldPadding;
        this.$colors = textFieldColorsHolder;
        this.$singleLine = z3;
        this.$maxLines = i;
        this.$minLines = i2;
        this.$contentPadding = paddingValues;
        this.$tabState = tabState;
        this.$$changed = i3;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer. Other values fail
     * with ClassCastException or NullPointerException before TextField is called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on every rerun before updateChangedFlags rewrites the slots for the
        // restarted call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        VisualTransformation visualTransformation = this.$visualTransformation;
        TextFieldPadding textFieldPadding = this.$padding;
        PaddingValues paddingValues = this.$contentPadding;
        TabState tabState = this.$tabState;
        // The Integer argument has no further use. Only the stored fields and the recomputed flags
        // reach TextField.
        TabRowKt.TextField(this.$text, this.$onValueChange, this.$modifier, this.$enabled, this.$textStyle, this.$label, this.$leadingContent, this.$trailingContent, this.$isExpanded, visualTransformation, textFieldPadding, this.$colors, this.$singleLine, this.$maxLines, this.$minLines, paddingValues, tabState, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
