/*
 * Supplies the body of the best-moments layout: it builds horizontal padding and item spacing,
 * keeps a row-content function in the composition's remembered slot, and hands them with the
 * Composer to e_2.b. The content function is rebuilt only when the items instance or the click
 * handler changes, so unchanged recompositions reuse the same object.
 */
package app.showcase.talrovo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.fmc.constructor2.UiCallbackDispatcher;
import app.sport.model.Highlight;

import kotlin.Unit;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;

import n0.e_2;

import showcase3.ShowcaseProductContent;

/*
 * Lazy row content of the TalroVo best-moments layout; item clicks go to the given handler.
 */
@SuppressWarnings("unchecked")
public final class TalroVoBestMomentsContent implements Function2 {
    /**
     * Kept as Object although the constructor takes a List of Highlight; it is only compared with
     * changedInstance and handed to UiCallbackDispatcher.
     */
    public final Object items;
    public final Function1<ClickData, Unit> onClick;

    /*
     * Stores the items and the click handler used to render the lazy row.
     */
    public TalroVoBestMomentsContent(List<Highlight> items, Function1<? super ClickData, Unit> onClick) {
       this.items = items;
       this.onClick = (Function1<ClickData, Unit>) onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();

        // Skips everything, including tracing and the remembered slot, when the low two flag bits
        // are 2 and the composer allows skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(651905285, $changed, -1, "my.beeline.hub.ui.showcase.feature.talroVo.ui.TalroVoBestMomentLayout.<anonymous> (TalroVoBestMomentsLayout.kt:46)");
            }

            float horizontalPadding = ShowcaseProductContent.horizontalPadding;
            // Horizontal padding comes from ShowcaseProductContent, and vertical padding is 0.
            PaddingValues contentPadding = androidx.compose.foundation.layout.e_2.a(horizontalPadding, 0f, 2);
            Arrangement.j defaultArrangement = Arrangement.a;
            Arrangement.HorizontalOrVertical itemSpacing = Arrangement.spacedBy(TalroVoBestMomentLayoutKt.LayoutSpacing);
            $composer.startReplaceGroup(-1633490746);
            boolean itemsChanged = $composer.changedInstance(this.items);
            Object items = this.items;
            Function1<ClickData, Unit> onClick = this.onClick;
            // The non-short-circuit | makes both changed checks run on every pass, so each one
            // records its value in its own slot.
            boolean changed = itemsChanged | $composer.changed(onClick);
            Object remembered = $composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // On first composition the slot holds the Empty marker, so the dispatcher is also
                // built then.
                remembered = new UiCallbackDispatcher(items, 2, onClick);
                $composer.updateRememberedValue((Object) remembered);
            }

            Function1 rowContent = (Function1) remembered;
            $composer.endReplaceGroup();
            e_2.b(null, null, contentPadding, itemSpacing, null, null, false, null, rowContent, $composer, 24576, 491);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
