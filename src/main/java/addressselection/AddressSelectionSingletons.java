package addressselection;

/**
 * Holds one shared instance for each static composable lambda, so every caller gets the same
 * object and no new wrapper is built per call.
 */
public final class AddressSelectionSingletons {
    public static final L0.b_2 backButtonLambda;
    public static final L0.b_2 selectStreetLambda1;
    public static final L0.b_2 selectStreetLambda2;

    static {
        BackButtonLambda backButton = BackButtonLambda.instance;
        // The number is the group key that the trace string below also carries, so it must stay
        // unique per lambda.
        backButtonLambda = new L0.b_2(717149774, backButton, false);
        SelectStreetLambda1 selectStreet1 = SelectStreetLambda1.instance;
        selectStreetLambda1 = new L0.b_2(-1695948281, selectStreet1, false);
        SelectStreetLambda2 selectStreet2 = SelectStreetLambda2.instance;
        selectStreetLambda2 = new L0.b_2(-2019612998, selectStreet2, false);
    }
}
