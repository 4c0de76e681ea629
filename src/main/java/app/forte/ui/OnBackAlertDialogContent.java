/*
 * Composable body for OnBackAlertDialogFragment's view. It builds two Function0 callbacks bound to
 * the owning fragment, keeps them in remembered slots, and passes them to OnBackAlertDialogScreen
 * with a null modifier and zero flags. The fragment is the only captured state.
 */
package app.forte.ui;

import app.di.modules.ReceiverLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.buynumber.ButtonAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import gf.A_2;

public final class OnBackAlertDialogContent implements Function2 {
    public final OnBackAlertDialogFragment owner;

    public OnBackAlertDialogContent(OnBackAlertDialogFragment onBackAlertDialogFragment) {
        this.owner = onBackAlertDialogFragment;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the flags are 2 and composer.k() is
        // true; otherwise it runs.
        if ((changedFlags & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.forteCard.impl.ui.OnBackAlertDialogFragment.onCreateView.<anonymous>.<anonymous> (OnBackAlertDialogFragment.kt:51)", 717393140, changedFlags, -1);
            }

            // callbacks are remembered and only rebuilt when the fragment instance changes
            composer.N(5004770);
            OnBackAlertDialogFragment fragment = this.owner;
            boolean changed = composer.A(fragment);
            Object remembered = composer.y();
            // A new ReceiverLambda tagged 11 is built when composer.A reports a change or the
            // value from composer.y() equals Composer.Companion.a. Otherwise the stored object is
            // reused, so the callback keeps the same identity across recompositions.
            if (changed || remembered == Composer.Companion.a) {
                remembered = new ReceiverLambda(11, fragment);
                composer.r(remembered);
            }

            Function0 function0 = (Function0) remembered;
            composer.H();
            composer.N(5004770);
            boolean changed2 = composer.A(fragment);
            Object remembered2 = composer.y();
            if (changed2 || remembered2 == Composer.Companion.a) {
                // This applies the same check inside its own composer.N/composer.H pair and yields
                // a ButtonAction tagged 12 for the fragment.
                remembered2 = new ButtonAction(12, fragment);
                composer.r(remembered2);
            }

            Function0 function02 = (Function0) remembered2;
            composer.H();
            // The ReceiverLambda goes in the first position and the ButtonAction in the third.
            // null fills the modifier position, and 0 is the flags argument.
            OnBackAlertDialogScreenKt.OnBackAlertDialogScreen(function0, null, function02, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
