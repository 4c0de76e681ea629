/*
 * Stores every argument of one TextKt.Text call so the call can be repeated on demand. invoke
 * takes the Composer as its first argument, ignores the second, refreshes the two change masks and
 * calls Text again with the stored values. Values are passed by position in the order the
 * constructor received them. A new or reordered parameter must therefore be changed in the
 * constructor, the fields and the call together.
 */
package app.designsystem.text;

import androidx.compose.ui.text.TextStyle;

import font.FontStyleSet;

import app.graphics.brush.TextAlignStyle;
import app.graphics.brush.FontWeightValues;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BasicTextComposable implements Function2 {
    public final long $background;
    public final long $color;
    public final int $defaultFlags;
    public final FontStyleSet $fontFamily;
    public final long $fontSize;
    public final TextAlignStyle $fontWeight;
    public final long $letterSpacing;
    public final int $maxLines;
    public final int $minLines;
    public final e_2 $modifier;
    public final boolean $singleLine;
    public final FontWeightValues $style;
    public final String $text;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Passed to Text unchanged as its last argument, after the composer and both change masks.
     */
    public final int $$default;
    public final TextStyle $onTextLayout;
    public final Function1 $placeholder;

    public BasicTextComposable(String text, e_2 modifier, long color, long background, FontStyleSet fontFamily, long fontSize, FontWeightValues style, TextAlignStyle fontWeight, long letterSpacing, int maxLines, boolean singleLine, int minLines, int defaultFlags, Function1 placeholder, TextStyle onTextLayout, int changed1, int changed, int defaultMask) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$background = background;
        this.$fontFamily = fontFamily;
        this.$fontSize = fontSize;
        this.$style = style;
        this.$fontWeight = fontWeight;
        this.$letterSpacing = letterSpacing;
        this.$maxLines = maxLines;
        this.$singleLine = singleLine;
        this.$minLines = minLines;
        this.$defaultFlags = defaultFlags;
        this.$placeholder = placeholder;
        this.$onTextLayout = onTextLayout;
        this.$$changed1 = changed1;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 before refreshing makes Compose run the call again instead of skipping it.
        // The mask stored from the constructor's changed1 argument becomes Text's first change
        // argument, and the one from changed becomes the second.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed);
        TextStyle onTextLayout = this.$onTextLayout;
        int defaultMask = this.$$default;
        TextKt.Text(this.$text, this.$modifier, this.$color, this.$background, this.$fontFamily, this.$fontSize, this.$style, this.$fontWeight, this.$letterSpacing, this.$maxLines, this.$singleLine, this.$minLines, this.$defaultFlags, this.$placeholder, onTextLayout, composer, changed, changed1, defaultMask);
        return Unit.INSTANCE;
    }
}
