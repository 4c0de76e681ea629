/*
 * Builds two untracked ComposableLambdaImpl wrappers once, at class load, around the singleton
 * dialog bodies. Each uses the same key that its body uses for tracing.
 */
package app.forte.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class OnBackAlertDialogComposables {
    public static final ComposableLambdaImpl DialogLambda1;
    public static final ComposableLambdaImpl DialogLambda2;

    static {
        DialogLambda1Content dialogLambda1Content = DialogLambda1Content.Instance;
        DialogLambda1 = new ComposableLambdaImpl(1392408622, false, dialogLambda1Content);
        DialogLambda2Content dialogLambda2Content = DialogLambda2Content.Instance;
        DialogLambda2 = new ComposableLambdaImpl(-1852689459, false, dialogLambda2Content);
    }
}
