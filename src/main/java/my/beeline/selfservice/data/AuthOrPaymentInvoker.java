/*
 * Function1 that binds a String key and forwards it, together with the invoke argument, to one
 * static method chosen by selector: 0 calls AuthDao_Impl.deleteNpAuth with the argument cast to
 * a_2, and any other value calls PaymentViewModel.createOptionalStatus with it cast to Long.
 */
package my.beeline.selfservice.data;

import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel;

import O4.a_2;

import kotlin.jvm.functions.Function1;

public final class AuthOrPaymentInvoker implements Function1 {

    public final int selector;
    public final String key;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AuthDao_Impl.deleteNpAuth(this.key, (a_2) obj);
            default:
                return PaymentViewModel.createOptionalStatus(this.key, (Long) obj);
        }
    }

    public AuthOrPaymentInvoker(String key, int selector) {
        this.selector = selector;
        this.key = key;
    }
}
