/*
 * Forwards the stored title, subtitle, content slot, text and modifier to WeldeTecOrderId as they
 * are. Only the change flags are adjusted on each invocation.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.lambdas.BottomSheetSlot;

/**
 * Wraps one call to WeldeTecOrderId so it can be run later with a composer and an Integer of
 * change flags.
 */
public final class TitleTextContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final BottomSheetSlot content;
    public final String text;
    public final Modifier modifier;
    /**
     * These are the caller's flags. invoke sets bit 0 before calling updateChangedFlags, so 8
     * becomes 9.
     */
    public final int changed;

    public TitleTextContent(String title, String subtitle, BottomSheetSlot content, String text, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer passed in is only cast for type, so a null or non-Integer argument throws
        // here, and its value never reaches WeldeTecOrderId.
        int newChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        String text = this.text;
        Modifier modifier = this.modifier;
        ObbeFenContentKt.WeldeTecOrderId(title, subtitle, content, text, modifier, composer, newChanged);
        return Unit.INSTANCE;
    }
}
