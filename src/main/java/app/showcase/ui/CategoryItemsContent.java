/*
 * Composable body that emits one simply-category item per card in the held list, in list order.
 * Compose calls invoke with the current composer and a changed-bits integer, and the method
 * returns Unit.
 */
package app.showcase.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.collections.ImmutableList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.model.TitleSquareUi;

public final class CategoryItemsContent implements Function2 {
    public final ImmutableList<TitleSquareUi.TitleSquareCard> items;

    public CategoryItemsContent(ImmutableList<TitleSquareUi.TitleSquareCard> items) {
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // nothing changed and recomposition may be skipped
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start here and the trace end after the loop only run while a trace is
            // active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-834927206, intValue, -1, "my.beeline.hub.feature.superpower.ui.component.SimplyCategory.<anonymous>.<anonymous> (SimplyCategory.kt:42)");
            }
            // Cards render in the order the list holds them, and an empty list emits nothing.
            for (TitleSquareUi.TitleSquareCard next : this.items.value) {
                float size = 138;
                // Each item gets the card's title, the string form of its subtitle and its text.
                // It also gets a modifier built from the fraction 0.45f and the size 138 passed
                // twice, with fixed flags 3072.
                SimplyCategoryKt.simplyCategoryItem(next.title, next.subTitle.toString(), next.text, SizeKt.h(SizeKt.e(Modifier.Companion, 0.45f), size, size), composer, 3072);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
