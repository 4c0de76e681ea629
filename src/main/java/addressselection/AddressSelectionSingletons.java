/*
 * Builds three shared composable lambdas once, when the class is first loaded. They wrap the
 * back-arrow icon body and two street-chevron icon bodies, so callers reuse one instance of each.
 */
package addressselection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AddressSelectionSingletons {
    public static final ComposableLambdaImpl backButtonLambda;
    public static final ComposableLambdaImpl selectStreetLambda1;
    public static final ComposableLambdaImpl selectStreetLambda2;

    static {
        BackButtonLambda backButton = BackButtonLambda.instance;
        // The integer key here matches the key each lambda passes to traceEventStart, and false
        // marks the lambda as untracked.
        backButtonLambda = new ComposableLambdaImpl(717149774, false, backButton);
        SelectStreetLambda1 selectStreet1 = SelectStreetLambda1.instance;
        selectStreetLambda1 = new ComposableLambdaImpl(-1695948281, false, selectStreet1);
        SelectStreetLambda2 selectStreet2 = SelectStreetLambda2.instance;
        selectStreetLambda2 = new ComposableLambdaImpl(-2019612998, false, selectStreet2);
    }
}
