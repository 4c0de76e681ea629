/*
 * Compose content lambda for the permission-denied screen. It resolves the activity's Translator
 * from its Lazy translator field. It then obtains two remembered callbacks bound to the activity,
 * a ClickActionLambda and an ActivityCallback, each inside its own replace group. All three are
 * passed to PermissionDeniedScreen. The groups share one key and one empty sentinel, and they run
 * in a fixed order. Because remembered slots are positional, the first group holds the click
 * action and the second holds the callback.
 */
package my.beeline.hub.feature.messenger.ui.permissiondenied;

import callbacks.ActivityCallback;

import app.lambdas.ClickActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;


import permissiondenied.PermissionDeniedScreenKt;

public final class PermissionDeniedContent implements Function2 {
    public final PermissionDeniedActivity activity;

    public PermissionDeniedContent(PermissionDeniedActivity permissionDeniedActivity) {
        this.activity = permissionDeniedActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(572202283, changed, -1, "my.beeline.hub.feature.messenger.ui.permissiondenied.PermissionDeniedActivity.onCreate.<anonymous>.<anonymous> (PermissionDeniedActivity.kt:62)");
            }
            Translator translator = (Translator) ((Lazy) this.activity.translator).getValue();
            // Each action is remembered while the activity stays the same.
            composer.startReplaceGroup(5004770);
            boolean invalid = composer.changed(this.activity);
            Object value = composer.rememberedValue();
            // The empty sentinel is fetched once and reused for the comparison in both groups
            // below.
            Object empty = Composer.Companion.getEmpty();
            // On the first invocation rememberedValue returns the sentinel, so a
            // ClickActionLambda(1, activity) is created and stored. Later invocations with an
            // unchanged activity get the stored instance back, so the Function0 passed to the
            // screen keeps its identity. If changed(activity) is true, the lambda is rebuilt for
            // the new activity.
            if (invalid || value == empty) {
                value = new ClickActionLambda(1, this.activity);
                composer.updateRememberedValue(value);
            }
            Function0 clickAction = (Function0) value;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean invalid2 = composer.changed(this.activity);
            Object value2 = composer.rememberedValue();
            // The second slot follows the same rule, but creates an ActivityCallback(1, activity)
            // instead.
            if (invalid2 || value2 == empty) {
                value2 = new ActivityCallback(1, this.activity);
                composer.updateRememberedValue(value2);
            }
            Function0 callbackAction = (Function0) value2;
            composer.endReplaceGroup();
            // Arguments are positional: 0 and the composer come first, then null, the translator,
            // clickAction and callbackAction. Swapping the two Function0 values would still
            // compile but wire the wrong actions.
            PermissionDeniedScreenKt.PermissionDeniedScreen(0, composer, null, translator, clickAction, callbackAction);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
