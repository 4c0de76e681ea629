/*
 * Click callback that submits a top-up. At invocation time it reads three state holders and
 * forwards their current values to the view model's payWithCallback.
 */
package app.ui.topup;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.payment.lifecycle.PaymentView;

import kotlin.Unit;

import paymentcard.PaymentCardModel;

import kotlin.text.StringsKt;

public final class SubmitTopUpAction implements Function0 {
  public final PaymentView viewModel;
  public final MutableState amountState;
  public final MutableState limitsState;
  public final MutableState cardState;

  public SubmitTopUpAction(PaymentView viewModel, MutableState amountState, MutableState limitsState, MutableState cardState) {
    this.viewModel = viewModel;
    this.amountState = amountState;
    this.limitsState = limitsState;
    this.cardState = cardState;
  }

  @Override
  public final Object invoke() {
    String value = (String)this.amountState.getValue();
    // The integer amount is parsed from the holder named limitsState, while amountState supplies
    // the string argument, so keep that pairing when editing.
    Integer parsed = StringsKt.toIntOrNull((String)this.limitsState.getValue());
    // Text that does not parse as an int, such as an empty field, becomes 0.
    int amount = parsed != null ? parsed.intValue() : 0;

    PaymentCardModel card = (PaymentCardModel)this.cardState.getValue();
    this.viewModel.payWithCallback(value, amount, card);
    return Unit.INSTANCE;
  }
}
