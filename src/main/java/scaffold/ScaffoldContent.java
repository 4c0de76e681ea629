package scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import y0.V1_2;
import y0.i2_2;

/**
 * Builds the inner body of the custom scaffold. It wraps the caller's snackbar host and
 * ScaffoldState in a remembered slot, then passes that slot with the bars, the action button, the
 * colours and the content to V1_2.a. Every argument comes from the captured fields except the
 * composer and the fixed constants.
 */
public final class ScaffoldContent implements Function2 {
    public final Modifier modifier;
    /**
     * Passed through to V1_2.a as its second argument and never read here.
     */
    public final i2_2 materialState;
    public final Function2<Composer, Integer, Unit> topBar;
    public final ComposableLambdaImpl bottomBar;
    public final ComposableLambdaImpl floatingActionButton;
    public final long backgroundColor;
    public final long contentColor;
    public final Function3<PaddingValues, Composer, Integer, Unit> content;
    public final ComposableLambdaImpl snackbarHost;
    /**
     * Shared with the snackbar slot built in invoke. The snackbar host receives its state through
     * that slot, not directly.
     */
    public final ScaffoldState scaffoldState;

    public ScaffoldContent(Modifier modifier, i2_2 materialState, Function2 topBar, ComposableLambdaImpl bottomBar, ComposableLambdaImpl floatingActionButton, long backgroundColor, long contentColor, Function3 content, ComposableLambdaImpl snackbarHost, ScaffoldState initiumScaffoldState) {
        this.modifier = modifier;
        this.materialState = materialState;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.floatingActionButton = floatingActionButton;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
        this.snackbarHost = snackbarHost;
        this.scaffoldState = initiumScaffoldState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the redraw when the low two bits of changed equal 2 and the composer can skip. For
        // example, 2 & 3 = 2 may skip, while 1 & 3 = 1 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-929559693, changed, -1, "my.beeline.hub.designsystem.component.scaffold.Scaffold.<anonymous> (Scaffold.kt:52)");
            }
            ScaffoldState scaffoldState = this.scaffoldState;
            ComposableLambdaImpl composableLambda = this.snackbarHost;
            // rememberComposableLambda keeps one slot object for this key across recompositions,
            // so V1_2.a sees a stable snackbar lambda. That lambda's ScaffoldContentSlot body is
            // refreshed with the current host and state.
            ComposableLambdaImpl snackbarSlot = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-869083942, true, new ScaffoldContentSlot(composableLambda, scaffoldState), composer, 54);
            i2_2 materialState = this.materialState;
            // The snackbar slot goes in fifth position, in place of the raw host. The remaining
            // arguments are fixed zeros, false or null defaults, apart from the captured colours
            // and content.
            V1_2.a(this.modifier, materialState, this.topBar, this.bottomBar, snackbarSlot, this.floatingActionButton, 0, false, null, 0.0f, 0L, 0L, 0L, this.backgroundColor, this.contentColor, this.content, composer, 24576, 0, 32576);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
