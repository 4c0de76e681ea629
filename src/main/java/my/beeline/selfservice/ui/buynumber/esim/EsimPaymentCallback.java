/*
 * Function1 binding a view model and a boolean flag; invoke passes both, plus its argument, either
 * to EsimViewModel.checkEsimSupport as a ResponseBody or to
 * OrderContentV2ViewModel.handleContentError as a Throwable. The branch is fixed by which
 * constructor built the object, so the cast of viewModel in invoke always matches its runtime
 * type.
 */
package my.beeline.selfservice.ui.buynumber.esim;

import my.beeline.selfservice.ui.BaseViewModel;
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class EsimPaymentCallback implements Function1 {

    public final int selector;
    public final boolean enabled;
    public final BaseViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return EsimViewModel.checkEsimSupport(this.enabled, (EsimViewModel) this.viewModel, (ResponseBody) obj);
            default:
                return OrderContentV2ViewModel.handleContentError((OrderContentV2ViewModel) this.viewModel, this.enabled, (Throwable) obj);
        }
    }

    /**
     * Selector 0: the invoke argument must be a ResponseBody.
     */
    public EsimPaymentCallback(boolean enabled, EsimViewModel esimViewModel) {
        this.selector = 0;
        this.enabled = enabled;
        this.viewModel = esimViewModel;
    }

    /**
     * Selector 1: the invoke argument must be a Throwable.
     */
    public EsimPaymentCallback(OrderContentV2ViewModel orderContentV2ViewModel, boolean enabled) {
        this.selector = 1;
        this.viewModel = orderContentV2ViewModel;
        this.enabled = enabled;
    }
}
