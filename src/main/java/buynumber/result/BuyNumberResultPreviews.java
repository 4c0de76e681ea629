package buynumber.result;

public final class BuyNumberResultPreviews {
    /**
     * The composable lambda that shows a loading spinner for the result screen.
     */
    public static final L0.b_2 previewLambda;

    static {
        PreviewLambda lambda = PreviewLambda.INSTANCE;
        previewLambda = new L0.b_2(301681692, lambda, false);
    }
}
