package app.roaming.connected;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambda lambda$EmptyLambda$1;
    public static final ComposableLambda lambda$SubtitleLambda$1;

    static {
        FirstSingletonLambda firstLambda = FirstSingletonLambda.INSTANCE;
        lambda$EmptyLambda$1 = new ComposableLambdaImpl(-590369322, false, firstLambda);
        SecondSingletonLambda secondLambda = SecondSingletonLambda.INSTANCE;
        lambda$SubtitleLambda$1 = new ComposableLambdaImpl(1333566351, false, secondLambda);
    }
}
