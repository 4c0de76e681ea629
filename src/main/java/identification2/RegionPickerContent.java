/*
 * Draws a clickable icon whose handler is a HandlerEntry built from the context, the literal 4 and
 * a shared MutableState<String>, as a Compose content lambda. The handler is stored in the
 * composer and rebuilt only when changed(context) is true or no value is stored. The same icon
 * object therefore keeps one handler across recompositions.
 */
package identification2;

import android.content.Context;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.auth3.HandlerEntry;

import kotlin.Unit;

import designsystem.icon.IconKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w1.c_2;

public final class RegionPickerContent implements Function2 {

    public final Context context;
    public final MutableState<String> state;

    public RegionPickerContent(Context context, MutableState<String> state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // When the low bits of $changed are 2 and the composer is skipping, the stored handler is
        // neither read nor rebuilt.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(26475158, $changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous>.<anonymous> (UserDataInfo.kt:496)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Paired with endReplaceGroup before the Icon call, so the remembered handler sits in
            // its own group keyed -1633490746.
            $composer.startReplaceGroup(-1633490746);
            // Only the context is compared, so a stored HandlerEntry keeps its original state
            // object while the context stays equal.
            boolean contextChanged = $composer.changed(this.context);
            Object remembered = $composer.rememberedValue();
            if (contextChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new HandlerEntry(this.context, 4, this.state);
                $composer.updateRememberedValue(remembered);
            }
            Function0 onIconClick = (Function0) remembered;
            $composer.endReplaceGroup();
            // The handler goes onto the modifier through ClickableKt.b. The resource id 2131231326
            // passed to c_2.a is the same one CountryPickerContent uses.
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
