package app.forte.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the city screen's two content lambdas as shared singletons.
 */
public final class SelectCityComposables {
    public static final ComposableLambda CityLambda1;
    public static final ComposableLambda CityLambda2;

    static {
        CityLambda1 = new ComposableLambdaImpl(-1961911136, false, CityLambda1Content.Instance);
        CityLambda2 = new ComposableLambdaImpl(2003284414, false, CityLambda2Content.Instance);
    }
}
