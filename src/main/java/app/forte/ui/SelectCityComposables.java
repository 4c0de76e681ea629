package app.forte.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the city screen's two content lambdas as shared singletons.
 */
public final class SelectCityComposables {
    public static final b_2 CityLambda1;
    public static final b_2 CityLambda2;

    static {
        CityLambda1 = new b_2(-1961911136, CityLambda1Content.Instance, false);
        CityLambda2 = new b_2(2003284414, CityLambda2Content.Instance, false);
    }
}
