package app.buynumber.delivery;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;
import kotlin.Unit;
import app.di.function.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

/**
 * Draws the left arrow icon with no description; 6 and 26 are the changed and default masks for
 * the Icon call.
 */
public final class PreviewButtonLambdaImpl implements Function2 {
    public static final PreviewButtonLambdaImpl INSTANCE = new PreviewButtonLambdaImpl();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2)obj;
        int changed = ((Number)obj2).intValue();
        // Bits 3 equal to 2 mean parameters are unchanged, so the composer may skip.
        if ((changed & 3) != 2 || !composer.k()) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.buynumber.delivery.ComposableSingletons$DeliveryScreenKt.lambda$-413112553.<anonymous> (DeliveryScreen.kt:314)", -413112553, changed, -1);
            }

            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (n_2.h()) {
                n_2.k();
            }
        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }

}
