package obtetec.screens;

/**
 * Static composable lambdas of the start screen (the compiler's ComposableSingletons of
 * LSStartScreen.kt): the back arrow of the app bar and the loading dialog's progress indicator,
 * the same icon and indicator the personal-contact screen already holds.
 */
public final class LsStartScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaBackButton = PersonalContactSingletons.backButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaProgress = PersonalContactSingletons.contentLambda;
}
