/*
 * Handles a submitted card id. It records the chosen card in shared state, then passes payment
 * data built from the provider settings and that id to the success callback.
 */
package valvono.flow;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.models.payment.Card;
import payment4.PaymentProvider;
import payment4.PaymentProviderData;

public final class ScanSubmitHandler implements Function1 {
    public final Card selection;
    public final Function1 onSuccess;
    public final PaymentProvider config;
    public final MutableState selectedState;

    public ScanSubmitHandler(Card selection, Function1 onSuccess, PaymentProvider config, MutableState selectedState) {
        this.selection = selection;
        this.onSuccess = onSuccess;
        this.config = config;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object p0) {
        ((Number) p0).getClass();
        // The value must be a Long; another Number type passes the check above but fails this
        // cast.
        Long id = (Long) p0;
        // The selection is stored before onSuccess runs, so anything reading the state during that
        // callback already sees this card.
        this.selectedState.setValue(this.selection);
        // The Google token and the balance keep their defaults (null); the id comes from the
        // submitted value.
        PaymentProviderData connect = new PaymentProviderData(this.config.getCanPay(), this.config.getMethodId(), id, null, null, this.config.getPossibleToUseBonuses());
        // Each submit builds a fresh data object, reading canPay, methodId and bonus use from the
        // provider at that moment.
        this.onSuccess.invoke(connect);
        return Unit.INSTANCE;
    }
}
