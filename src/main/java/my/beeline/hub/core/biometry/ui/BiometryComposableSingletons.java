/*
 * Builds, once at class load, ComposableLambdaImpl wrappers around BackButtonLambda and
 * NavigationIconLambda. Each is keyed by the number its lambda passes to traceEventStart, and
 * BiometryCloseContent uses navigationIcon.
 */
package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BiometryComposableSingletons {
    public static final ComposableLambdaImpl backButton;
    public static final ComposableLambdaImpl navigationIcon;

    static {
        BackButtonLambda backButtonLambda = BackButtonLambda.INSTANCE;
        backButton = new ComposableLambdaImpl(2135389880, false, backButtonLambda);
        NavigationIconLambda navigationIconLambda = NavigationIconLambda.INSTANCE;
        navigationIcon = new ComposableLambdaImpl(-513037675, false, navigationIconLambda);
    }
}
