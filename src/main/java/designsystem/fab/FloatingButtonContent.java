package designsystem.fab;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import j0.j;
import chatlist.ui.ChatsListSingletons;

/**
 * Captures the arguments of a floating action button call and replays them as a composable body,
 * forwarding the stored values to FloatingActionButtonKt.FloatingActionButton with fixed flags.
 * Every invocation passes the same stored values, so the button shows what was captured at
 * construction.
 */
public final class FloatingButtonContent implements kotlin.jvm.functions.Function2 {
    public final uf.a_2 onClick;
    public final Modifier modifier;
    public final j shape;
    public final s0.f_2 background;
    public final long startTime;
    public final long endTime;
    public final Margins insets;

    public FloatingButtonContent(uf.a_2 onClick, Modifier modifier, j shape, s0.f_2 background, long startTime, long endTime, Margins insets, int i) {
        ComposableLambdaImpl content = ChatsListSingletons.composableContent;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.background = background;
        this.startTime = startTime;
        this.endTime = endTime;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        int t = RecomposeScopeImplKt.updateChangedFlags(12582913);
        ComposableLambdaImpl content = ChatsListSingletons.composableContent;
        FloatingActionButtonKt.FloatingActionButton(onClick, modifier, shape, background, startTime, endTime, insets, composer, t);
        return kotlin.Unit.INSTANCE;
    }
}
