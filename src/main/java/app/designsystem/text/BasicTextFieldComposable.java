/*
 * Captures the arguments of one TextKt.InlineContentText call, covering annotated text together
 * with an inline content map, so that call can be run again later. invoke casts its first argument
 * to the Composer, ignores the second, recomputes the change masks and repeats the call with the
 * captured values, always returning Unit. The call's argument order follows the constructor, with
 * the inline content map third, so both must change together.
 */
package app.designsystem.text;

import androidx.compose.ui.text.TextStyle;
import text.AnnotatedText;

import font.FontStyleSet;

import app.graphics.brush.TextAlignStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BasicTextFieldComposable implements Function2 {
    public final long $background;
    public final long $color;
    public final int $defaultFlags;
    public final TextAlignStyle $fontFamily;
    public final long $fontSize;
    public final long $letterSpacing;
    public final int $maxLines;
    public final int $minLines;
    public final e_2 $modifier;
    public final boolean $singleLine;
    public final FontStyleSet $style;
    /**
     * The annotated text to display, passed first to InlineContentText.
     */
    public final AnnotatedText $value;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function1 $onValueChange;
    public final TextStyle $placeholder;
    /**
     * Third constructor argument and third argument to InlineContentText, between the modifier and
     * the colour.
     */
    public final InlineContentMap $visualTransformation;

    public BasicTextFieldComposable(AnnotatedText annotatedText, e_2 modifier, InlineContentMap inlineContentMap, long color, long background, FontStyleSet style, long fontSize, TextAlignStyle fontFamily, long letterSpacing, int maxLines, boolean singleLine, int minLines, int defaultFlags, Function1 onValueChange, TextStyle placeholder, int changed1, int changed, int defaultMask) {
        this.$value = annotatedText;
        this.$modifier = modifier;
        this.$visualTransformation = inlineContentMap;
        this.$color = color;
        this.$background = background;
        this.$style = style;
        this.$fontSize = fontSize;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = letterSpacing;
        this.$maxLines = maxLines;
        this.$singleLine = singleLine;
        this.$minLines = minLines;
        this.$defaultFlags = defaultFlags;
        this.$onValueChange = onValueChange;
        this.$placeholder = placeholder;
        this.$$changed1 = changed1;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in 1 sets the force bit so Compose re-executes the call rather than skipping it.
        // The mask saved from changed1 is sent first and the one from changed second, followed by
        // the unchanged default mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed);
        TextStyle placeholder = this.$placeholder;
        int defaultMask = this.$$default;
        TextKt.InlineContentText(this.$value, this.$modifier, this.$visualTransformation, this.$color, this.$background, this.$style, this.$fontSize, this.$fontFamily, this.$letterSpacing, this.$maxLines, this.$singleLine, this.$minLines, this.$defaultFlags, this.$onValueChange, placeholder, composer, changed, changed1, defaultMask);
        return Unit.INSTANCE;
    }
}
