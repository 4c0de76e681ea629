package my.beeline.selfservice.ui.changesim.authorized.esim;

import my.beeline.hub.data.models.selfservice.MessageScreen;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each MessageScreen to the view model's eSIM-support message handler.
 */
public final class CSEsimMessageCallback implements Function1 {
    public final CSEsimViewModel viewModel;

    public CSEsimMessageCallback(CSEsimViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a MessageScreen or the cast throws.
        return CSEsimViewModel.onIsEsimSupportedMessage$lambda$0(this.viewModel, (MessageScreen) obj);
    }
}
