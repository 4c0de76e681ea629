/*
 * Calls the showcase header composable again with the view model, header renderer, action
 * callback, modifier and categories captured at construction. This fits it to the (Composer, Int)
 * function shape used for recomposition.
 */
package app.showcase.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.showcase.model.ShowcaseCategories;

import showcase.DefaultShowcaseComponent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import header.HeaderRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowcaseContentWrapper implements Function2 {
    public final DefaultShowcaseComponent $viewModel;
    public final Modifier $modifier;
    public final Function1 $onAction;
    public final ShowcaseCategories $theme;
    public final HeaderRenderer $cardModel;

    /**
     * The trailing int is not stored; invoke always passes a changed mask of 1 through
     * updateChangedFlags instead.
     */
    public ShowcaseContentWrapper(DefaultShowcaseComponent defaultShowcaseComponent, HeaderRenderer headerRenderer, Function1 function1, Modifier modifier, ShowcaseCategories showcaseCategories, int i) {
        this.$viewModel = defaultShowcaseComponent;
        this.$cardModel = headerRenderer;
        this.$onAction = function1;
        this.$modifier = modifier;
        this.$theme = showcaseCategories;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ShowcaseHeaderContentKt.ShowcaseHeaderContent(this.$viewModel, this.$cardModel, this.$onAction, this.$modifier, this.$theme, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
