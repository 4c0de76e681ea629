/*
 * Binds a boolean and an MNPEsimViewModel to a one-argument callback. It hands each ResponseBody
 * to the view model's activation-status handler and returns that handler's result.
 */
package my.beeline.selfservice.ui.mnp.esim;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class MNPEsimStateHandler implements Function1 {
    public final boolean flag;
    public final MNPEsimViewModel viewModel;

    public MNPEsimStateHandler(boolean flag, MNPEsimViewModel viewModel) {
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ResponseBody or the cast throws.
        return MNPEsimViewModel.checkEsimActivationStatus$lambda$0(this.flag, this.viewModel, (ResponseBody) obj);
    }
}
