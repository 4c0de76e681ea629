/*
 * A composable body that switches on kind to render one of nine screens or widgets from two stored
 * values, data and arg. The Function2 entry checks that the flags are an Integer, drops them, and
 * lets the private invoke dispatch. Each case casts data to its component or model type and arg to
 * a modifier or callback, so the kind and the value types must agree.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.payment.attach.AttachBalanceScreen;
import app.payment.attach.AttachComponent;
import app.seb.root.RootComponent;
import app.users.UsersScreenKt;
import app.pin.keyboard.PinKeyboard;
import app.pin.keyboard.PinKeyboardRowData;
import app.partners.paymentstatus.DefaultPaymentBottomSheetComponent;
import my.beeline.hub.feature.splash.impl.ProgressComponent;
import my.beeline.hub.ui.beeline_pay_services.velnotix.VelnoTixContentKt;
import app.feature.main.ScreenComponent;
import briretec.AgeMovieTagKt;
import app.movies.MoviesComposeScreenKt;
import movies.MoviesComponent;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {
    public final Object arg;
    public final Object data;
    public final int kind;

    /**
     * The switch key comes from the last argument, i. The first argument goes to data and the
     * third to arg, the reverse of what the field names suggest.
     */
    public ComposableInvoker(Object arg, int kind, Object data, int i) {
        this.kind = i;
        this.data = arg;
        this.arg = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        invoke((Composer) obj);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(Composer composer) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 3 and 6 onward pass updateChangedFlags(1) to a static composable that
                // takes data first.
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                GoldenNumbersScreenKt.GoldenNumbersScreen((GoldenNumbersComponentImpl) this.data, (Modifier.Companion) this.arg, composer, t);
                return;
            }
            case 1: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                AttachBalanceScreen.Content((AttachComponent) this.data, (Modifier.Companion) this.arg, composer, t);
                return;
            }
            case 2: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                UsersScreenKt.usersScreen((RootComponent) this.data, (Modifier.Companion) this.arg, composer, t);
                return;
            }
            case 3: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                PinKeyboard.PinKeyboardDigitsRow((PinKeyboardRowData) this.data, (kotlin.jvm.functions.Function1) this.arg, composer, t);
                return;
            }
            case 4: {
                // Kinds 4 and 5 differ: they call renderContent on the component held in data and
                // pass updateChangedFlags(7).
                int t = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultPaymentBottomSheetComponent) this.data).renderContent((Modifier) this.arg, composer, t);
                return;
            }
            case 5: {
                int t = RecomposeScopeImplKt.updateChangedFlags(7);
                ((ProgressComponent) this.data).renderContent((Modifier) this.arg, composer, t);
                return;
            }
            case 6: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                VelnoTixContentKt.VelnoTixContent((ScreenComponent) this.data, (Modifier.Companion) this.arg, composer, t);
                return;
            }
            case 7: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                AgeMovieTagKt.AgeMovieTag((String) this.data, (Modifier) this.arg, composer, t);
                return;
            }
            // The default covers kind 8 and any other unmatched value, rendering the movies
            // screen.
            default: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                MoviesComposeScreenKt.MoviesComposeScreen((MoviesComponent) this.data, (Modifier.Companion) this.arg, composer, t);
                return;
            }
        }
    }
}
