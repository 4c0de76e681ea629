package my.beeline.hub.core.biometry.ui;

/**
 * Builds both icon lambdas once; each key matches the one its lambda reports to ComposerKt.l.
 */
public final class BiometryComposableSingletons {
    public static final L0.b_2 backButton;
    public static final L0.b_2 navigationIcon;

    static {
        BackButtonLambda backButtonLambda = BackButtonLambda.INSTANCE;
        backButton = new L0.b_2(2135389880, backButtonLambda, false);
        NavigationIconLambda navigationIconLambda = NavigationIconLambda.INSTANCE;
        navigationIcon = new L0.b_2(-513037675, navigationIconLambda, false);
    }
}
