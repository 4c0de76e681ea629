/*
 * Restart lambda that, by variant, re-runs one of five composables with a stored target and
 * argument and the Composer passed to invoke. Both are kept as Object and cast in each branch, so
 * a variant paired with values of the wrong types throws ClassCastException only when invoked. The
 * flags argument of invoke is only checked to be non-null.
 */
package mnp.identification;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.forte.ui.ForteCardState;

import app.news3.NewsState;

import chat.component.MessengerChatBotPlaceholderKt;

import dalnovia.ui.DefaultQuareTecMainComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.forteCard.impl.ForteCardActivity;

import quavato.NewsComposeScreenKt;

public final class ForteCardLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final Object argument;

    // The second argument is not stored.
    public ForteCardLambda(Object target, int changed, Object argument, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Number) flags).getClass();

        // Variants 0 to 3 have branches; 4 and every other value, negatives included, reach
        // NewsComposeScreen. Branches 0 and 1 pass changed 7, the rest pass 1.
        switch (this.variant) {
            case 0:
                ((IdentificationComponentImpl) this.target).renderContent(
                        (Modifier) this.argument,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 1:
                ((DefaultQuareTecMainComponent) this.target).renderContent(
                        (Modifier) this.argument,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 2:
                int defaultIndex = ForteCardActivity.DEFAULT_INDEX;
                ((ForteCardActivity) this.target).AuthScreen(
                        (ForteCardState) this.argument,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                // Here target is the String and argument the Modifier, whereas in branches 0 and 1
                // target is the component and argument the Modifier.
                MessengerChatBotPlaceholderKt.gridItem(
                        (String) this.target,
                        (Modifier) this.argument,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                NewsState newsState = (NewsState) this.target;
                // The argument must be the bare Modifier object here, since a chained modifier
                // fails this cast.
                Modifier.Companion modifier = (Modifier.Companion) this.argument;
                NewsComposeScreenKt.NewsComposeScreen(
                        newsState,
                        modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1));
        }

        return Unit.INSTANCE;
    }
}
