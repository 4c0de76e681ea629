/*
 * Forwards a MessageScreen to the eSIM view model. Each call wraps it in a message-screen Result
 * and stores it as the eSIM-support result.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import my.beeline.hub.data.models.selfservice.MessageScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import my.beeline.selfservice.entity.Result;

public final class CSEsimMessageCallback implements Function1 {
    public final CSEsimViewModel viewModel;

    public CSEsimMessageCallback(CSEsimViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a MessageScreen. Returning
        // Unit lets the object serve as a Unit-returning Kotlin lambda.
        this.viewModel.setSendIsEsimSupportedResult(Result.Companion.messageScreen((MessageScreen) obj));
        return Unit.INSTANCE;
    }
}
