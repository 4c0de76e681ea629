/*
 * A no-argument callback whose action is chosen by kind. Kind 0 reads two Compose state holders
 * and starts a payment on a PaymentView. Any other kind passes a string and an offer's id to a
 * two-argument callback. The meaning of target, input and source changes with kind, so the casts
 * in invoke must match what the constructor was given.
 */
package app.ui.topup;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.payment.lifecycle.PaymentView;

import kotlin.Unit;

import kotlin.text.StringsKt;

import my.beeline.hub.coredata.models.BlsOffer;

public final class OfferSelectAction implements Function0 {
  public final int kind;
  public final Object target;
  public final Object input;
  public final Object source;

  public OfferSelectAction(Object target, Object input, int kind, Object source) {
    this.kind = kind;
    this.target = target;
    this.input = input;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 0:
        String value = (String)((MutableState)this.input).getValue();
        // Amount text that is not a valid integer, such as "12a" or an empty field, becomes 0
        // instead of throwing.
        Integer amount = StringsKt.toIntOrNull((String)((MutableState)this.source).getValue());
        int parsed;
        if (amount != null) {
          parsed = amount.intValue();
        } else {
          parsed = 0;
        }

        ((PaymentView)this.target).pay(parsed, value);
        return Unit.INSTANCE;
      default:
        String id = ((BlsOffer)this.source).getId();
        // A null offer id is replaced so the callback never receives null.
        String offerId = id == null ? "" : id;
        ((Function2)this.target).invoke((String)this.input, offerId);
        return Unit.INSTANCE;
    }
  }
}
