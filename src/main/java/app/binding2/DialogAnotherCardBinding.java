/*
 * Holds two card views and reports the first as its root to view-binding callers.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogAnotherCardBinding implements ViewBinding {
   public final View firstCard;
   public final View secondCard;

   public DialogAnotherCardBinding(View firstCard, View secondCard) {
      this.firstCard = firstCard;
      this.secondCard = secondCard;
   }

    @Override
    public View getRoot() {
        return this.firstCard;
    }
}
