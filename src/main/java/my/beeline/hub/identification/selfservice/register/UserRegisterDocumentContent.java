/*
 * Composable lambda that draws a clickable icon whose click runs an IssueDateCheckAction built
 * from the Android context, the photo and caption state holders and the ID data. The action is
 * kept in the composer's remembered slot inside a replace group, so recompositions reuse one
 * instance unless the checks on its four inputs report a change. The remembered action goes into
 * g_2.b together with an empty modifier, and that result becomes the Icon's modifier; the painter
 * comes from a fixed drawable resource.
 */
package my.beeline.hub.identification.selfservice.register;

import android.content.Context;

import androidx.compose.foundation.g_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.e_2;

import my.beeline.selfservice.data.IdData;
import app.callbacks2.IssueDateCheckAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import kotlin.Unit;
import res.ImageResources;

public final class UserRegisterDocumentContent implements Function2 {
    public final IdData idData;
    /**
     * Passed on to the action together with captionState; the field holds the caller's
     * MutableState object itself, not a snapshot of its value.
     */
    public final MutableState<Boolean> hasPhoto;
    public final Context context;
    public final MutableState<String> captionState;

    public UserRegisterDocumentContent(Context context, MutableState<Boolean> hasPhoto, MutableState<String> captionState, IdData idData) {
        this.idData = idData;
        this.hasPhoto = hasPhoto;
        this.context = context;
        this.captionState = captionState;
    }

    @Override
    public final Object invoke(Object $composer_, Object $changed) {
        Composer $composer2 = (Composer) $composer_;
        int $dirty = ((Number) $changed).intValue();
        // With the low two bits of $changed at 2 and skipping allowed, the icon and its remembered
        // action are left as they were.
        if ((($dirty & 3) != 2 || !$composer2.getSkipping())) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.identification.selfservice.register.UserRegisterContent.<anonymous>.<anonymous> (UserRegisterContent.kt:180)", 558404622, $dirty, -1);
            }
            e_2.a_2 modifier = e_2.a_2.a;
            $composer2.startReplaceGroup(-1224400529);
            // The results are combined with | rather than ||, so the check on every input runs on
            // each composition instead of stopping at the first one that reports a change.
            boolean changed = $composer2.A(idData) | $composer2.M(hasPhoto);
            Context context2 = context;
            boolean fieldValue = changed | $composer2.A(context2);
            MutableState<Boolean> hasPhoto = this.hasPhoto;
            MutableState<String> captionState2 = captionState;
            boolean invalid = fieldValue | $composer2.M(captionState2);
            Object remembered = $composer2.rememberedValue();
            // Recreate the click action only when one of its inputs changed
            if (invalid || remembered == Composer.a_2.a) {
                remembered = new IssueDateCheckAction(context2, hasPhoto, captionState2, idData);
                $composer2.updateRememberedValue(remembered);
            }
            // The slot holds the action stored above, so this cast depends on IssueDateCheckAction
            // being a Function0.
            Function0 function0 = (Function0) remembered;
            // The group must be closed here, before Icon is emitted, so that the remembered slot
            // stays inside this replace group.
            $composer2.endReplaceGroup();
            IconKt.Icon(null, g_2.b(7, modifier, null, function0, false), null, ImageResources.painterResource(2131231326, $composer2, 0), 0L, $composer2, 6, 20);
            if (n_2.h()) {
                n_2.k();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
