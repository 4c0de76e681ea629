/*
 * Composable body that builds a modifier from the captured color state and passes it to
 * ProfileTopBar together with the view model's title and the back callback. When the low two bits
 * of $changed equal 2 and $composer.k() returns true, it calls F() and composes nothing. Otherwise
 * it emits the bar between the n_2 calls, which are guarded by n_2.h().
 */
package app.messenger.profile;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import base.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.Color2;
import graphics.RectangleShapes;
import profilestate.State2;

public final class ProfileScreenLambda2 implements Function2 {
    public final State2 $viewModel;
    public final Function0<Unit> $onBack;
    public final h0_2<Color2> $profileState;

    public ProfileScreenLambda2(State2 state2, Function0<Unit> function0, h0_2<Color2> colorState) {
        this.$viewModel = state2;
        this.$onBack = function0;
        this.$profileState = colorState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        if (($changed & 3) == 2 && $composer.k()) {
            $composer.F();
        } else {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.messenger.ui.profile.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:118)",
                        -1465723294, $changed, -1);
            }
            Modifier modifier = SizeKt.e(Modifier.Companion.a, 1.0F);
            int topBarStyle = ProfileScreenKt.topBarStyle;
            // Reads the color state's current value on each invocation, so the modifier always
            // uses whatever color the state holds at that moment, drawn with the rectangle shape.
            Modifier background = BackgroundKt.b(modifier, this.$profileState.getValue().value, RectangleShapes.shape);
            String title = this.$viewModel.title;
            // A null title is replaced with the empty string, so ProfileTopBar never receives null
            // from here.
            ProfileScreenKt.ProfileTopBar(0, $composer, background, title == null ? "" : title, this.$onBack);
            if (n_2.h()) {
                n_2.k();
            }
        }
        return Unit.a;
    }
}
