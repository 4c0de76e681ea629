/*
 * Composable content lambda for a channels section: it builds content padding and item spacing
 * from shared constants, remembers an items lambda made from the channels and click callback, and
 * passes both to e_2.b. The items lambda is cached in the composer's slot table inside a replace
 * group. It is rebuilt only when channels changes by equality or onClick changes by identity, so
 * recompositions with the same inputs reuse one instance.
 */
package briretec;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.callbacks2.SwitchingCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import l0.b_2;
import l0.b_2$j;
import l0.f0_2;
import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels;
import n0.e_2;
import showcase3.ShowcaseProductContent;

public final class ChannelsLayoutContent implements Function2 {
    public final  Channels channels;
    /**
     * Receives a ClickData for each click; it is compared by instance, so passing a new lambda on
     * each composition forces the items lambda to be rebuilt.
     */
    public final Function1<ClickData, Unit> onClick;

    public ChannelsLayoutContent(Channels channels, Function1<? super ClickData, Unit> onClick) {
        this.channels = channels;
        this.onClick = (Function1<ClickData, Unit>) onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed and the composer may skip: jump over the group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1258751193, changed, -1, "my.beeline.hub.design.component.showcase.briretec.ChannelsLayout.<anonymous> (ChannelsLayout.kt:43)");
            }
            f0_2 contentPadding = PaddingKt.a(ShowcaseProductContent.horizontalPadding, 0.0f, 2);
            b_2$j alignment = b_2.a;
            b_2.i_2 arrangement = b_2.g(ChannelsLayoutKt.sectionPadding);
            composer.startReplaceGroup(-1633490746);
            Channels channels = this.channels;
            boolean channelsChanged = composer.changed(channels);
            Function1<ClickData, Unit> onClick = this.onClick;
            // The non-short-circuit OR makes both changed and changedInstance run on every pass;
            // each reads and updates its own composer slot, and skipping one would misalign the
            // slots that follow.
            boolean invalid = channelsChanged | composer.changedInstance(onClick);
            Object itemsContent = composer.rememberedValue();
            // Rebuild the remembered items lambda only when its inputs changed
            if (invalid || itemsContent == Composer.Companion.getEmpty()) {
                itemsContent = new SwitchingCallback(channels, 11, onClick);
                composer.updateRememberedValue(itemsContent);
            }
            composer.endReplaceGroup();
            e_2.b(null, null, contentPadding, arrangement, null, null, false, null, (Function1) itemsContent, composer, 24960, 491);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
