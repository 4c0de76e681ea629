package newchat;

/**
 * Composable lambdas shared across recompositions; each int key must match the key traced inside
 * its lambda.
 */
public final class NewChatComposables {
    public static final L0.b_2 iconLambda = new L0.b_2(1556228366, IconLambda.INSTANCE, false);
    public static final L0.b_2 titleLambda = new L0.b_2(1204205479, TitleLambda.INSTANCE, false);
    public static final L0.b_2 searchFieldLambda = new L0.b_2(-285856303, SearchFieldLambda.INSTANCE, false);
}
