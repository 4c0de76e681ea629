/*
 * Replays one ExchangeBottomSection call each time it is invoked with a composer, using a captured
 * model, count, enabled flag, click callback and modifier.
 */
package balance.exchange.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import exchange.ui.ExchangeBottomSectionModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ExchangeToolbarWrapper implements Function2 {
    /**
     * Passed first; segmentCount and enabled follow it unchanged as the second and third
     * arguments.
     */
    public final ExchangeBottomSectionModel exchangeState;
    public final Function0 onClick;
    public final int segmentCount;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;

    public ExchangeToolbarWrapper(ExchangeBottomSectionModel exchangeState, int segmentCount, boolean enabled, Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.exchangeState   = exchangeState;
        this.segmentCount    = segmentCount;
        this.enabled         = enabled;
        this.onClick         = onClick;
        this.modifier        = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The invocation's integer is unboxed but has no effect on the call.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags are always updateChangedFlags(24577): neither the invocation's integer nor any
        // captured value alters them.
        ExchangeBottomSectionKt.ExchangeBottomSection(
                this.exchangeState,
                this.segmentCount,
                this.enabled,
                this.onClick,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(24577)
        );
        return Unit.INSTANCE;
    }
}
