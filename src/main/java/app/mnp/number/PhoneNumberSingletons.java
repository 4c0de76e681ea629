/*
 * Creates the two shared composable lambdas once, when the class is initialised. One wraps the
 * singleton arrow icon body and the other wraps the progress indicator body, each under its own
 * fixed key.
 */
package app.mnp.number;

import androidx.compose.runtime.internal.ComposableLambdaImpl;


public final class PhoneNumberSingletons {

    public static final ComposableLambdaImpl textFieldLambda;

    public static final ComposableLambdaImpl buttonLambda;

    static {
        TextFieldPreviewLambda textFieldPreview = TextFieldPreviewLambda.instance;
        textFieldLambda = new ComposableLambdaImpl(-849091082, false, textFieldPreview);
        ButtonPreviewLambda buttonPreview = ButtonPreviewLambda.instance;
        buttonLambda = new ComposableLambdaImpl(1915392653, false, buttonPreview);
    }
}
