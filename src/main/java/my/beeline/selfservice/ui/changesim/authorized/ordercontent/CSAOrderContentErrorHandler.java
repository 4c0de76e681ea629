/*
 * Captures a view model and a boolean, so a later Throwable can be passed, together with both, to
 * the eSIM deactivation error handler on CSAOrderContentViewModel.
 */
package my.beeline.selfservice.ui.changesim.authorized.ordercontent;

import kotlin.jvm.functions.Function1;

public final class CSAOrderContentErrorHandler implements Function1 {
    public final CSAOrderContentViewModel viewModel;
    public final boolean flag;

    public CSAOrderContentErrorHandler(CSAOrderContentViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        return CSAOrderContentViewModel.doDeactivateEsim$lambda$0(this.viewModel, this.flag, (Throwable) obj);
    }
}
