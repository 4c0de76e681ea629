package app.forte.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the two dialog content lambdas as shared singletons, so they are created only once.
 */
public final class OnBackAlertDialogComposables {
    public static final b_2 DialogLambda1;
    public static final b_2 DialogLambda2;

    static {
        DialogLambda1Content dialogLambda1Content = DialogLambda1Content.Instance;
        // The key passed here matches the one this content uses in its trace marker.
        DialogLambda1 = new b_2(1392408622, dialogLambda1Content, false);
        DialogLambda2Content dialogLambda2Content = DialogLambda2Content.Instance;
        DialogLambda2 = new b_2(-1852689459, dialogLambda2Content, false);
    }
}
