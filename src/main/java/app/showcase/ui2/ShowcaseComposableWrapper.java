/*
 * Adapts three composables to the (Composer, Int) function shape that recomposition calls. $$id
 * picks the composable, and $content and $event are cast to its two leading parameters. The stored
 * $$changed mask is passed on with its lowest bit set through updateChangedFlags. The Integer
 * argument is only checked for null and otherwise ignored.
 */
package app.showcase.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import showcase.DefaultShowcaseComponent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.brarilia.ui.content.root.BrariLiaRootComponent;
import my.beeline.hub.feature.brarilia.ui.content.root.BrariLiaRootContent;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;

import obbefen.ui.ObbeFenContentKt;

import app.sport.model.TalroVoEvent;

public final class ShowcaseComposableWrapper implements Function2 {
    public final int $$id;
    public final int $$changed;
    public final Object $content;
    public final Object $event;

    public ShowcaseComposableWrapper(Object obj, int i, Object obj2, int i2) {
        this.$$id = i2;
        this.$content = obj;
        this.$event = obj2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                ShowcaseContentKt.showTalroVoDialog((DefaultShowcaseComponent) this.$content, (TalroVoEvent) this.$event, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ObbeFenContentKt.WeldeTecOrderTopic((WeldeTecOrder) this.$content, (Modifier) this.$event, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any $$id other than 0 or 1 renders the root content, so the fields must then hold a
            // root component and a Modifier.
            default:
                BrariLiaRootContent.Content((BrariLiaRootComponent) this.$content, (Modifier) this.$event, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
