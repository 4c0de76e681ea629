/*
 * Composable content that builds a TabRow whose measure policy is a TabsMeasurePolicy made from
 * three composable lambdas. The policy is kept as the composer's remembered value and rebuilt only
 * when one of the three lambdas changes. Recompositions with the same lambdas therefore reuse a
 * single policy instance.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import tabs.TabRowKt;

public final class TabRowSubcomposeContent implements Function2 {

    public final ComposableLambda firstContent;
    public final ComposableLambda secondContent;
    public final ComposableLambda thirdContent;

    public TabRowSubcomposeContent(
            ComposableLambda firstContent,
            ComposableLambda secondContent,
            ComposableLambda thirdContent
    ) {
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer hybrid$iv = (Composer) composerArg;
        int modifier = ((Number) changedArg).intValue();
        // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps the
        // previous output.
        if (hybrid$iv.shouldExecute((modifier & 3) != 2, modifier & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1815327065, modifier, -1,
                        "androidx.compose.material3.TabRowWithSubcomposeImpl.<anonymous> (TabRow.kt:812)");
            }
            Modifier modifier2 = androidx.compose.foundation.layout.f_2.e(Modifier.Companion, 1.0F);
            ComposableLambda firstContent = this.firstContent;
            // The results are combined with bitwise OR rather than ||, so changed is called for
            // all three lambdas on every pass. Each call also records its lambda for the next
            // comparison, so skipping a call would leave the stored values out of step.
            boolean changedFirst = hybrid$iv.changed(firstContent);
            ComposableLambda secondContent = this.secondContent;
            boolean changedSecond = changedFirst | hybrid$iv.changed(secondContent);
            ComposableLambda thirdContent = this.thirdContent;
            boolean invalid$iv$iv = changedSecond | hybrid$iv.changed(thirdContent);
            Object it$iv$iv = hybrid$iv.rememberedValue();
            // An Empty remembered value means nothing has been stored yet, as on the first
            // composition.
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                it$iv$iv = new TabsMeasurePolicy(firstContent, secondContent, thirdContent);
                hybrid$iv.updateRememberedValue(it$iv$iv);
            }
            // The remembered policy is passed as TabRow's content argument, with fixed flags of 6
            // and 0.
            TabRowKt.TabRow(modifier2, (Function2) it$iv$iv, hybrid$iv, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            hybrid$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
