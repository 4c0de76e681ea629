/*
 * Draws a clickable icon whose handler is a ClickAction built from the context, the literal 3 and
 * a shared MutableState<String>, as a Compose content lambda. The handler is stored in the
 * composer between calls. It is rebuilt only when changed(context) is true or nothing is stored
 * yet, so the icon keeps the same handler object across recompositions.
 */
package identification2;

import android.content.Context;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.cardinfo.ClickAction;

import kotlin.Unit;

import designsystem.icon.IconKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w1.c_2;

public final class CountryPickerContent implements Function2 {

    public final Context context;
    public final MutableState<String> state;

    public CountryPickerContent(Context context, MutableState<String> state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();

        // With the low bits of $changed equal to 2 and a skipping composer, nothing below runs,
        // including the handler lookup.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1066310124, $changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous>.<anonymous> (UserDataInfo.kt:422)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Must be matched by endReplaceGroup before the Icon call, so the remembered slot
            // lives in its own group with key -1633490746.
            $composer.startReplaceGroup(-1633490746);
            Context context = this.context;
            // Only context is compared. The stored ClickAction keeps the state object it was built
            // with for as long as the context compares equal.
            boolean contextChanged = $composer.changed(context);

            Object remembered = $composer.rememberedValue();
            if (contextChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickAction(context, 3, state);
                $composer.updateRememberedValue(remembered);
            }

            Function0 onIconClick = (Function0) remembered;
            $composer.endReplaceGroup();

            // The click handler is attached through ClickableKt.b on a plain Modifier.Companion.
            // The same resource id 2131231326 goes to c_2.a here and in RegionPickerContent.
            IconKt.Icon(
                null,
                ClickableKt.b(7, companion, null, onIconClick, false),
                null,
                c_2.a(2131231326, $composer, 0),
                0L,
                $composer,
                6,
                20
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
