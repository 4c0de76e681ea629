/*
 * Binds a CSEsimViewModel to a one-argument callback. Each DataState it receives is passed,
 * together with the view model, to a static handler on CSEsimViewModel, and that handler's result
 * is returned.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import kotlin.jvm.functions.Function1;

import app.disposables.DataState;

public final class CSEsimStateCallback implements Function1 {
    public final CSEsimViewModel viewModel;

    public CSEsimStateCallback(CSEsimViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return CSEsimViewModel.onNewEsimCertificateLoading$lambda$1(this.viewModel, (DataState) obj);
    }
}
