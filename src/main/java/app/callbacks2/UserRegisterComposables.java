/*
 * Keeps one composable lambda, created at class load, that draws an icon from a drawable resource.
 * The static field wraps the shared UserRegisterIconComposable instance under the key that
 * instance also traces with; when invoked, the body is skipped if the changed bits and the
 * composer allow, and otherwise the painter is loaded through the composer and passed to Icon.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambda;

import designsystem.icon.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import painter.ImageResources;

public final class UserRegisterComposables {

    public static final ComposableLambda iconLambda;

    static {
        // Arguments go to the ComposableLambda constructor as key, block, then false.
        iconLambda = new ComposableLambda(-576440, UserRegisterIconComposable.INSTANCE, false);
    }

    public static final class UserRegisterIconComposable implements Function2 {
        public static final UserRegisterIconComposable INSTANCE = new UserRegisterIconComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            // Skipped only when changed & 3 is 2 and the composer may skip, as with the other icon
            // lambdas.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-576440, i, -1, "my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserRegisterContentKt.lambda$-576440.<anonymous> (UserRegisterContent.kt:405)");
                }
                // The painter goes in the fourth slot with the first three null, whereas the
                // vector icons in ComposableSingletons go in the third.
                IconKt.Icon(null, null, null, ImageResources.painterResource(2131231159, composer, 0), 0L, composer, 6, 22);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
