package app.roaming.connected;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableLambda lambda$EmptyLambda$1;
    public static final ComposableLambda lambda$SubtitleLambda$1;

    static {
        FirstSingletonLambda firstLambda = FirstSingletonLambda.INSTANCE;
        lambda$EmptyLambda$1 = new ComposableLambda(-590369322, firstLambda, false);
        SecondSingletonLambda secondLambda = SecondSingletonLambda.INSTANCE;
        lambda$SubtitleLambda$1 = new ComposableLambda(1333566351, secondLambda, false);
    }
}
