/*
 * Function1 that binds a String key and forwards it, with the invoke argument, to one of two
 * static methods picked by selector: 0 calls IdDataDao_Impl.queryByPurpose with an a_2, and any
 * other value calls MNPPaymentViewModel.emitReference with a Long.
 */
package my.beeline.selfservice.data;

import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel;

import O4.a_2;

import kotlin.jvm.functions.Function1;

public final class IdDataOrMnpPaymentInvoker implements Function1 {

    public final int selector;
    public final String key;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return IdDataDao_Impl.queryByPurpose(this.key, (a_2) obj);
            default:
                return MNPPaymentViewModel.emitReference(this.key, (Long) obj);
        }
    }

    public IdDataOrMnpPaymentInvoker(String key, int selector) {
        this.selector = selector;
        this.key = key;
    }
}
