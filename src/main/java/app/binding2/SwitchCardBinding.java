/*
 * Concrete card binding with no variables and no observed fields. The constructor passes the card,
 * progress bar, title, web view and switch to CardWebBinding, and dirtyFlags records only whether
 * a rebind was requested.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

public final class SwitchCardBinding extends CardWebBinding {
   /**
    * Maps five layout keys to binding slots 1 to 5, filled once when the class loads.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   /**
    * Zero until invalidateAll sets it to 1. The constructor does not invalidate, so a new binding
    * reports nothing pending.
    */
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131363225, 1);
      VIEW_ID_MAP.put(2131363317, 2);
      VIEW_ID_MAP.put(2131363389, 3);
      VIEW_ID_MAP.put(2131363230, 4);
      VIEW_ID_MAP.put(2131362812, 5);
   }

   public SwitchCardBinding(DataBindingComponent component, View view, CardView cardView, ContentLoadingProgressBar progressBar, TextView titleText, WebView webView, SwitchCompat toggleSwitch) {
      super(component, view, cardView, progressBar, titleText, webView, toggleSwitch);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // There are no expressions to apply, so a rebind just clears the pending flag.
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so this never asks for a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Every id is reported as handled, and its value is ignored.
      return true;
   }
}
