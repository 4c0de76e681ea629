/*
 * Recomposition callback that composes either a title or a category item from the two captured
 * strings, the extra object and the modifier. invoke takes the Composer as its first argument and
 * ignores the second.
 */
package app.seb.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import app.showcase.ui.SimplyCategoryKt;

/**
 * Kind selects the callee, and $contentColor is cast per branch: the icon Painter for the title,
 * String for the category item.
 */
public final class TextContentLambda implements Function2 {
    // 0 composes the title text, anything else a category item.
    public final int kind;
    public final Object $contentColor;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    /**
     * The fifth argument is not stored and only the sixth sets kind, so neither branch reads any
     * changed bits captured at construction.
     */
    public TextContentLambda(String str, String str2, Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$title = str;
        this.$subtitle = str2;
        this.$contentColor = obj;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                // Passes updateChangedFlags(1) and a trailing 0 for the title, while the category
                // branch passes 3073 and has no trailing argument.
                SebDetailsScreenKt.TitleText(this.$title, this.$subtitle, (Painter) this.$contentColor, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                SimplyCategoryKt.SimplyCategoryItem(this.$title, this.$subtitle, (String) this.$contentColor, this.$modifier, $composer2, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
