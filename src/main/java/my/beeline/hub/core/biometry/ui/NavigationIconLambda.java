package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import app.di.function.Function2;

import kotlin.Unit;

/**
 * Stateless, so one shared INSTANCE serves every use; it draws the left arrow icon with a null
 * first argument to IconKt.Icon.
 */
public final class NavigationIconLambda implements Function2 {
    public static final NavigationIconLambda INSTANCE = new NavigationIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Same rule as the other lambdas: low bits equal to 2 with composer.k() true means only
        // composer.F() runs.
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.core.biometry.ui.ComposableSingletons$AbstractBiometryFragmentKt.lambda$-513037675.<anonymous> (AbstractBiometryFragment.kt:211)",
                        -513037675, changed, -1);
            }
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.get(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
