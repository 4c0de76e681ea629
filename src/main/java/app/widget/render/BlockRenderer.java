/*
 * Captures the arguments of one radio station row and replays them through invoke, which calls the
 * renderer's RadioStationItem with the composer and returns Unit.
 */
package app.widget.render;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.model2.RadioStation;

import androidx.compose.ui.text.TextStyle;

public final class BlockRenderer implements Function2 {
    public final boolean expanded;
    public final TextStyle footer;
    public final TextStyle header;
    public final RadioStation items;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final AlneviaRadioListWidgetComposableRenderer renderer;
    public final float spacing;
    public final TextStyle empty;

    /**
     * The changed argument is not stored; invoke always passes the fixed constant 100663297 to
     * updateChangedFlags. header, footer and empty are all TextStyle, so their order at the call
     * site matters, and a swap still compiles.
     */
    public BlockRenderer(AlneviaRadioListWidgetComposableRenderer renderer, RadioStation items, boolean expanded, Function0 onClick, Function0 onLongClick, float spacing, TextStyle header, TextStyle footer, TextStyle empty, int changed) {
        this.renderer = renderer;
        this.items = items;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.spacing = spacing;
        this.header = header;
        this.footer = footer;
        this.empty = empty;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(100663297);
        RadioStation radioStation = items;
        TextStyle footer = this.footer;
        TextStyle textStyle = this.empty;
        // Arguments go through in the constructor's order, after items and before the composer.
        renderer.RadioStationItem(radioStation, expanded, onClick, onLongClick, spacing, header, footer, textStyle, $composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
