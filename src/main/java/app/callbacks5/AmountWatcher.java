/*
 * Shows the typed amount in a label: after each edit, the owner's amount label is set to a string
 * resource, a space, then the current field text; the other two watcher callbacks do nothing.
 */
package app.callbacks5;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Arrays;

public final class AmountWatcher implements TextWatcher {
   public final QrPayFragment owner;

   public AmountWatcher(QrPayFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // A null Editable becomes the text "null" through String.valueOf.
      this.owner.getBinding().amountLabel.setText((CharSequence) String.format("%s %s", Arrays.copyOf(new Object[]{this.owner.getString(2132018501), String.valueOf(editable)}, 2)));
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
