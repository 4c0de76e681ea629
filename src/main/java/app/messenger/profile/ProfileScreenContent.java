/*
 * Body of the profile screen's content lambda, which builds a scaffold whose slots are filled with
 * further composable lambdas. ProfileScreenLambda2 receives the view state, the retry callback and
 * the tint state. ProfileHostContent receives the bottom sheet slot. ProfileScreenContent2
 * receives the view state, the coroutine scope, the sheet state and the sheet color state.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l1_2;
import app.compose.lambdas.BottomSheetSlot;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.Color2;
import androidx.compose.runtime.internal.ComposableLambda;
import app.lambda.ComposableLambdaFactory;
import simply.card.JalleVioContract.State2;
import app.popup.ModalSheetState;
import kotlinx.coroutines.CoroutineScope;
import scaffold.ScaffoldKt;

public final class ProfileScreenContent implements Function2 {

    public final State2 viewState;
    public final Function0<Unit> onRetry;
    public final h0_2<Color2> tint;
    public final BottomSheetSlot navigator;
    public final CoroutineScope scope;
    public final ModalSheetState analytics;
    public final l1_2<Color2> sheetColor;


    public ProfileScreenContent(State2 state2, Function0<Unit> function0, h0_2<Color2> tintState, BottomSheetSlot bottomSheetSlot, CoroutineScope coroutineScope, ModalSheetState modalSheetState, l1_2<Color2> sheetColorState) {
        this.viewState = state2;
        this.onRetry = function0;
        this.tint = tintState;
        this.navigator = bottomSheetSlot;
        this.scope = coroutineScope;
        this.analytics = modalSheetState;
        this.sheetColor = sheetColorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 plus a skipping composer mean the inputs are unchanged, so the
        // whole scaffold is skipped.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:100)", -1128250531, intValue, -1);
            }
            final Function0<Unit> onRetry = this.onRetry;
            final h0_2<Color2> tintState = this.tint;
            final State2 viewState = this.viewState;
            // Each ComposableLambdaFactory.create call passes a fixed integer key that identifies
            // the lambda's group to the runtime across recompositions.
            ComposableLambda c1 = ComposableLambdaFactory.create(-1465723294, composer, new ProfileScreenLambda2(viewState, onRetry, tintState));
            BottomSheetSlot presenter = this.navigator;
            ComposableLambda lambda = ComposableLambdaFactory.create(-2105233834, composer, new ProfileHostContent(presenter));
            final l1_2<Color2> sheetColorState = this.sheetColor;
            final ModalSheetState sheetState = this.analytics;
            final CoroutineScope scope = this.scope;
            // The first lambda goes in the scaffold's third parameter, the host lambda in its
            // fifth, and the content lambda last before the composer. The other arguments are null
            // or zero, followed by two fixed integer masks.
            ScaffoldKt.scaffold(null, null, c1, null, lambda, null, 0, 0L, 0L, ComposableLambdaFactory.create(1967249620, composer, new ProfileScreenContent2(viewState, scope, sheetState, sheetColorState)), composer, 24960, 1003);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
