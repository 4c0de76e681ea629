package app.binding2;

import android.view.View;

import app.binding.LayoutBinding;

/**
 * Holds two card views typed as plain View; no lookups happen here.
 */
public final class DialogAnotherCardBinding implements LayoutBinding {
   public final View firstCard;
   public final View secondCard;

   public DialogAnotherCardBinding(View firstCard, View secondCard) {
      this.firstCard = firstCard;
      this.secondCard = secondCard;
   }
}
