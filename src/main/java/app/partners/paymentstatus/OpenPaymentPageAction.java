/*
 * Captures payment data, bonus data, view state, a Context and a callback at construction, then
 * does all its work in invoke: it works out the amount, formats it with the phone from the view
 * state into a web URI, starts a viewer Activity for it and only then runs onSuccess.
 */
package app.partners.paymentstatus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import payment4.PaymentInfo;
import payment4.PaymentProviderData;

import java.util.Arrays;

// Opens the Kaspi payment link for the amount left after the bonus balance; failures are swallowed
public final class OpenPaymentPageAction implements Function0 {
    public final PaymentInfo details;
    public final PaymentProviderData bonusDetails;
    public final PaymentView.State state;
    public final Context context;
    /**
     * Runs only after startActivity returns without throwing; an exception anywhere earlier in
     * invoke skips it.
     */
    public final Function0 onSuccess;

    public OpenPaymentPageAction(PaymentInfo details, PaymentProviderData bonusDetails, PaymentView.State state, Context context, Function0 onSuccess) {
        this.details = details;
        this.bonusDetails = bonusDetails;
        this.state = state;
        this.context = context;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke() {
        double bonus;
        double amount;
        PaymentInfo paymentInfo = this.details;
        PaymentView.State paymentState = this.state;
        Context context = this.context;
        Function0 onSuccess = this.onSuccess;
        try {
            // A missing amount counts as 0.0, so the link is still built.
            Double amountValue = paymentInfo.getAmount();
            if (amountValue != null) {
                amount = amountValue.doubleValue();
            } else {
                amount = 0.0;
            }
            PaymentProviderData paymentProviderData = this.bonusDetails;
            if (paymentProviderData != null) {
                Double balance = paymentProviderData.getBalance();
                if (balance != null) {
                    // The balance is cut to whole units before subtraction: 250.75 becomes 250,
                    // and an amount of 1000.0 then drops to 750.0.
                    bonus = (int) balance.doubleValue();
                } else {
                    bonus = 0;
                }
            } else {
                bonus = 0;
            }
            // The bonus is subtracted only when the amount is strictly larger; with amount 200.0
            // and bonus 300 the amount stays 200.0, and equal values also leave it unchanged.
            if (amount > bonus) {
                amount -= bonus;
            }
            Uri uri = Uri.parse(String.format("https://kaspi.kz/pay/phone?-1=%s&amount=%s",
                    Arrays.copyOf(new Object[]{paymentState.getPhone(), Double.valueOf(amount + 1)}, 2)));
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            // Can throw, for example ActivityNotFoundException when no app handles the URI, which
            // lands in the catch below.
            context.startActivity(intent);
            onSuccess.invoke();
        } catch (Throwable error) {
            // The failure object is built and dropped; nothing is rethrown or logged here.
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
