/*
 * Builds the add-user top bar. When not skipped, it calls InitiumTopAppBar with two remembered
 * lambdas: the title, an AddUserNameStateLambda over state, and the icon button, an
 * AddUserContentLambda with index 0 over model. The keys given to rememberComposableLambda equal
 * the trace keys used inside those two lambdas. Each remembered lambda therefore stays the same
 * object across recompositions while its block is replaced.
 */
package adduser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.designsystem.navbar.TopAppBarKt;

import kotlin.jvm.functions.Function2;

import app.seb.invite.InviteContactComponent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class AddUserScreenLambda implements Function2 {
    /**
     * Holds an InviteContactComponent.Localization; only the title lambda reads it.
     */
    public final MutableState state;
    /**
     * Passed to the icon-button lambda, which builds its click action from this component.
     */
    public final InviteContactComponent model;

    public AddUserScreenLambda(MutableState state, InviteContactComponent model) {
        this.state = state;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) value).intValue();
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1648944360, intValue, -1, "my.beeline.hub.feature.seb.screen.adduser.AddUserScreen.<anonymous> (AddUserScreen.kt:45)");
            }
            Modifier text = null;
            Function2 key = null;

            // A fresh wrapper object is built on each run and handed to rememberComposableLambda,
            // so the remembered lambdas pick up the current state and model. The second and fourth
            // arguments are null.
            TopAppBarKt.InitiumTopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-1396944395, true, new AddUserNameStateLambda(this.state), composer2, 54), text /* null */, (Function2) ComposableLambdaKt.rememberComposableLambda(1549889331, true, new AddUserContentLambda(0,this.model), composer2, 54), key /* null */, 0L, 0L, 0.0f, composer2, 390, 122);
             if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
             }
        }
        return Unit.INSTANCE;
    }
}
