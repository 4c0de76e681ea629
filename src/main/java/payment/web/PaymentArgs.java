/*
 * Reads the payment-creation Parcelable argument from a Bundle, returning Object, or null when the
 * key is absent.
 */
package payment.web;

import android.os.Bundle;

import my.beeline.hub.payment.web.PaymentWebFragment;

public final class PaymentArgs {
    public static final Object getPaymentArgs(Bundle navArgs) {
        return navArgs.getParcelable("ARGS_PAYMENT_CREATION", PaymentWebFragment.Args.class);
    }
}
