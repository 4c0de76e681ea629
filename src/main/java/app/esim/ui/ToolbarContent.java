/*
 * Acts as a composable text slot whose payload type depends on kind: kind 0 casts it to String,
 * and any other kind casts it to Element. Both branches skip when the flags say unchanged and the
 * composer allows it; otherwise they emit one Text and return Unit.INSTANCE.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.designsystem.text.TextKt;

import theme.AppTheme;

import my.beeline.hub.sdd.Element;

/**
 * Text slot content: the title of the eSIM QR toolbar (kind 0) or the placeholder of a dynamic
 * screen element (other kinds).
 */
public final class ToolbarContent implements Function2 {

    /**
     * Any value other than 0 selects the Element branch, so a payload of the wrong type throws
     * ClassCastException when invoked.
     */
    public final int kind;
    public final Object payload;

    public ToolbarContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object ap1, Object ap2) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) ap1;
                int flags = ((Number) ap2).intValue();
                if ((flags & 3) != 2 || !c.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1431934124, flags, -1, "my.beeline.hub.feature.esim.qr.component.ToolbarComponent.<anonymous> (ToolbarComponent.kt:22)");
                    }
                    // Title typography and the primary label colour are read from AppTheme through
                    // the composer passed in.
                    androidx.compose.ui.text.TextStyle textStyle = AppTheme.INSTANCE.getTypography(c, 0).getTitle();
                    long color = AppTheme.INSTANCE.getColors(c, 0).getLabel().getPrimary();
                    String content = (String) payload;
                    // Only colour and style are set here; every other Text argument is passed as
                    // given.
                    TextKt.Text(content, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, c, 0, 0, 49146);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) ap1;
                int flags = ((Number) ap2).intValue();
                if ((flags & 3) != 2 || !c.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-174078500, flags, -1, "my.beeline.hub.identification.DynamicElementHandler.<anonymous>.<anonymous> (DynamicScreen.kt:277)");
                    }
                    // A null placeholder becomes an empty string, so Text always receives a
                    // non-null value.
                    String placeholder = ((Element) payload).getPlaceholder();
                    if (placeholder == null) placeholder = "";
                    // Unlike kind 0, no colour or style is passed, so Text falls back to its own
                    // defaults.
                    TextKt.Text(placeholder, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
