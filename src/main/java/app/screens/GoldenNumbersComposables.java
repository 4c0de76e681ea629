package app.screens;

/**
 * Two shared composable lambdas, created once when the class loads, for the back icon and the
 * progress indicator; each key matches its body's trace key.
 */
public final class GoldenNumbersComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(979940915, false, BackButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda goldenNumbersLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1458273398, false, GoldenNumbersContent.INSTANCE);
}
