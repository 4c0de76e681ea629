/*
 * Supplies the body of the news layout: given a Composer and change flags, it lays out a lazy list
 * with horizontal padding and fixed spacing, whose items come from a remembered SwitchLambda built
 * from the captured NewsData and click callback. The remembered builder is rebuilt only when
 * either captured value changes, so recompositions with the same data reuse it.
 */
package app.news.ui;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import my.beeline.hub.designsystem.component.status.InitiumStatusDefaults.ContentPadding;

import lazylist.LazyLayouts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.PaddingKt;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;

import app.news3.NewsData;

import showcase3.ShowcaseProductContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewsLayoutContent implements Function2 {
    public final /* synthetic */ NewsData $data;
    public final /* synthetic */ Function1<ClickData, Unit> $onClick;

    public NewsLayoutContent(NewsData newsData, Function1<? super ClickData, Unit> function1) {
        this.$data = newsData;
        this.$onClick = (Function1<ClickData, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the two low bits of the flags equal 2 and the composer reports it may skip, the
        // whole body is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1729285432, intValue, -1, "my.beeline.hub.ui.showcase.feature.news.ui.NewsLayout.<anonymous> (NewsLayout.kt:40)");
            }
            ContentPadding padding = PaddingKt.a(ShowcaseProductContent.horizontalPadding, 0.0f, 2);
            Arrangement.Preset preset = Arrangement.preset;
            Arrangement.Spaced arrangement = Arrangement.spaced(NewsLayoutKt.DefaultPadding);
            NewsData newsData = this.$data;
            Function1<ClickData, Unit> function1 = this.$onClick;
            // The replace group with a fixed key must bracket the remember lookup so the cached
            // value is matched to this call site on every recomposition.
            composer.startReplaceGroup(-1633490746);
            boolean changedData = composer.changed(newsData);
            // The non-short-circuit | evaluates both checks, so the composer records both values
            // on each pass.
            boolean changed = changedData | composer.changedInstance(function1);
            Object rememberedValue = composer.rememberedValue();
            // Also builds the lambda on first composition, when the slot still holds the Empty
            // marker.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SwitchLambda(newsData, 0, function1);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            LazyLayouts.lazyList(null, null, padding, arrangement, null, null, false, null, (Function1) rememberedValue, composer, 24576, 491);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
