/*
 * Decides whether the top-up form may be submitted. It reads the phone text, the amount text and
 * the payment state that carries the allowed limits, then wraps the answer in a new Compose state.
 * The phone must be exactly ten characters long, and the parsed amount must lie between the first
 * and second limit, both ends inclusive.
 */
package app.ui.topup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

import app.payment.lifecycle.PaymentView;

import kotlin.text.StringsKt;

public final class PhoneAmountValidator implements Function0 {
  public final MutableState phoneState;
  public final MutableState amountState;
  public final MutableState limitsState;

  public PhoneAmountValidator(MutableState phoneState, MutableState amountState, MutableState limitsState) {
    this.phoneState = phoneState;
    this.amountState = amountState;
    this.limitsState = limitsState;
  }

  @Override
  public final Object invoke() {
    int phoneLength = ((CharSequence)this.phoneState.getValue()).length();
    boolean valid = false;
    // Valid when a 10-digit phone is entered and the amount lies within the limits
    if (phoneLength > 0 && ((String)this.phoneState.getValue()).length() == 10) {
      // If the amount does not parse, it counts as 0, so with a lower limit of 100 an empty field
      // is invalid.
      Integer amount = StringsKt.toIntOrNull((String)this.amountState.getValue());
      int value;
      if (amount != null) {
        value = amount.intValue();
      } else {
        value = 0;
      }

      // Example with limits (100, 5000): "250" passes both checks, while "50" fails here and
      // "6000" fails the upper check.
      if (value >= ((Number)((PaymentView.State)this.limitsState.getValue()).getLimitsPair().getFirst()).intValue()) {
        Integer amountAgain = StringsKt.toIntOrNull((String)this.amountState.getValue());
        if ((amountAgain != null ? amountAgain.intValue() : 0) <= ((Number)((PaymentView.State)this.limitsState.getValue()).getLimitsPair().getSecond()).intValue()) {
          valid = true;
        }
      }
    }

    // A new state object is created on every call, so it holds the result as of this call and does
    // not track later edits.
    return SnapshotStateKt.mutableStateOf(Boolean.valueOf(valid), SnapshotStateKt.structuralEqualityPolicy());
  }
}
