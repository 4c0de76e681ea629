package app.screens;

/**
 * Cached composable lambdas, created once. Their keys match the trace ids used in the content
 * classes.
 */
public final class GoldenNumbersComposables {
    public static final L0.b_2 backButtonLambda = new L0.b_2(979940915, BackButtonContent.INSTANCE, false);
    public static final L0.b_2 goldenNumbersLambda = new L0.b_2(1458273398, GoldenNumbersContent.INSTANCE, false);
}
