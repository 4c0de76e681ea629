/*
 * Holds every argument of one loader-button composable call and replays it when invoked with a
 * composer, returning Unit. All ten values are fixed at construction, so a different title,
 * handler or enabled flag needs a new instance.
 */
package agreement.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import buttons.ButtonConfig;
import buttons.ButtonStyle;
import designsystem.buttons.DefaultInitiumButtonColors;

import kotlin.Unit;

import j0.j;

public final class AgreementItem implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final ButtonStyle.Size state;
    /**
     * enabled and visible are only forwarded to the button call; this class never branches on them
     * itself.
     */
    public final boolean enabled;
    public final j colors;
    public final ButtonConfig config;
    public final androidx.compose.foundation.shape.CornerBasedShape shape;
    public final DefaultInitiumButtonColors options;
    public final boolean visible;

    public AgreementItem(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, ButtonStyle.Size state, boolean enabled, j colors, ButtonConfig config, androidx.compose.foundation.shape.CornerBasedShape shape, DefaultInitiumButtonColors options, boolean visible, int i) {
        this.title = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.config = config;
        this.shape = shape;
        this.options = options;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Integer)obj).intValue();
        // The incoming flags are ignored. 384 | 1 is 385, and updateChangedFlags turns that into
        // the nested call's mask, so the same bits are sent on every invocation.
        ServiceAgreementContentKt.loaderButton(this.title, this.onClick, this.modifier, this.state, this.enabled, this.colors, this.config, this.shape, this.options, this.visible, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(384 | 1));
        return Unit.INSTANCE;
    }
}
