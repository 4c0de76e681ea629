package app.mnp.number;

import composelambda.ComposableLambda;

/**
 * Holds the two fixed composable lambdas, built once when the class loads so every use shares the
 * same instances.
 */
public final class PhoneNumberSingletons {

    public static final ComposableLambda textFieldLambda;

    public static final ComposableLambda buttonLambda;

    static {
        TextFieldPreviewLambda textFieldPreview = TextFieldPreviewLambda.instance;
        // The number is the group key; the same key must be used across recompositions for the
        // runtime to match this group.
        textFieldLambda = new ComposableLambda(-849091082, textFieldPreview, false);
        ButtonPreviewLambda buttonPreview = ButtonPreviewLambda.instance;
        buttonLambda = new ComposableLambda(1915392653, buttonPreview, false);
    }
}
