package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.CrossDefaultOutlinedIcon;

import designsystem.icon.IconKt;

import kotlin.Unit;

import app.di.function.Function2;

/**
 * Stateless shared INSTANCE that draws the cross icon, passing the literal "Back" as first
 * argument to IconKt.Icon.
 */
public final class BackButtonLambda implements Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.core.biometry.ui.ComposableSingletons$AbstractBiometryFragmentKt.lambda$2135389880.<anonymous> (AbstractBiometryFragment.kt:199)",
                        2135389880, changed, -1);
            }
            // Apart from that string and the icon, this call matches NavigationIconLambda,
            // including the flags 6 and 26.
            IconKt.Icon("Back", null, CrossDefaultOutlinedIcon.get(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
