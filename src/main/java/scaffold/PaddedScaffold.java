/*
 * Repeats a call to ScaffoldKt.Scaffold with every argument captured at construction. It is shaped
 * as a Compose body taking a composer and a changed value. The composer and the recomputed change
 * flags are the only inputs that come from the call rather than from the captured fields.
 */
package scaffold;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddedScaffold implements Function2 {
    public final Modifier modifier;
    public final ScaffoldState scaffoldState;
    public final Function2 topBar;
    /**
     * The three slot lambdas are stored as ComposableLambdaImpl. invoke casts bottomBar and
     * floatingActionButton to Function2 and snackbarHost to Function3 to match what Scaffold
     * expects.
     */
    public final ComposableLambdaImpl bottomBar;
    public final ComposableLambdaImpl snackbarHost;
    public final ComposableLambdaImpl floatingActionButton;
    public final int floatingActionButtonPosition;
    public final long backgroundColor;
    public final long contentColor;
    public final Function3 content;
    public final int changed;
    /**
     * Default-argument mask, passed to Scaffold unchanged on each invoke.
     */
    public final int defaults;

    public PaddedScaffold(Modifier modifier, ScaffoldState scaffoldState, Function2 topBar, ComposableLambdaImpl bottomBar, ComposableLambdaImpl snackbarHost, ComposableLambdaImpl floatingActionButton, int floatingActionButtonPosition, long backgroundColor, long contentColor, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.scaffoldState = scaffoldState;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.floatingActionButtonPosition = floatingActionButtonPosition;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The incoming changed must be a non-null Integer, or the cast throws, but its value is
     * ignored. The flags come from the captured changed with the lowest bit set, sent through
     * updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function3 function3 = this.content;
        int defaults = this.defaults;
        ScaffoldKt.Scaffold(this.modifier, this.scaffoldState, this.topBar, (Function2) this.bottomBar, (Function3) this.snackbarHost, (Function2) this.floatingActionButton, this.floatingActionButtonPosition, this.backgroundColor, this.contentColor, function3, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
