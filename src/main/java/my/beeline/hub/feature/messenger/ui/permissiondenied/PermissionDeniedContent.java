package my.beeline.hub.feature.messenger.ui.permissiondenied;

import callbacks.ActivityCallback;

import app.lambdas.ClickActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import gf.A_2;
import gf.h_2;

import localization.Translator;

import app.di.function.a_2;
import app.di.function.p_2;

import permissiondenied.PermissionDeniedScreenKt;

/**
 * Content lambda for the permission-denied screen with two remembered activity actions.
 */
public final class PermissionDeniedContent implements p_2 {
    public final PermissionDeniedActivity activity;

    public PermissionDeniedContent(PermissionDeniedActivity permissionDeniedActivity) {
        this.activity = permissionDeniedActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        if ((changed & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.permissiondenied.PermissionDeniedActivity.onCreate.<anonymous>.<anonymous> (PermissionDeniedActivity.kt:62)", 572202283, changed, -1);
            }
            Translator translator = (Translator) ((h_2) this.activity.translator).getValue();
            // Each action is remembered while the activity stays the same.
            composer.N(5004770);
            boolean invalid = composer.A(this.activity);
            Object value = composer.y();
            Object empty = Composer.Companion.a;
            // One empty-marker value serves both checks; either action is rebuilt when the
            // activity changes or on first composition.
            if (invalid || value == empty) {
                value = new ClickActionLambda(1, this.activity);
                composer.r(value);
            }
            a_2 clickAction = (a_2) value;
            composer.H();
            // Each remembered value sits in its own group with the same key, so the two slots are
            // read back in this order; changing the order swaps them.
            composer.N(5004770);
            boolean invalid2 = composer.A(this.activity);
            Object value2 = composer.y();
            if (invalid2 || value2 == empty) {
                value2 = new ActivityCallback(1, this.activity);
                composer.r(value2);
            }
            a_2 callbackAction = (a_2) value2;
            composer.H();
            // The arguments follow the shown order, with changed flags first and the composer
            // second, which differs from the other screens.
            PermissionDeniedScreenKt.PermissionDeniedScreen(0, composer, null, translator, clickAction, callbackAction);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
