/*
 * Declares the shared fields of a card layout with a progress bar, a title, a web view and a
 * toggle switch, all set once by the constructor for subclasses such as SwitchCardBinding.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardWebBinding extends ViewDataBinding {
   public static final int ZERO;
   public final CardView cardView;
   public final ContentLoadingProgressBar progressBar;
   public final TextView titleText;
   public final WebView webView;
   public final SwitchCompat toggleSwitch;

   static {
      ZERO = 0;
   }

   public CardWebBinding(DataBindingComponent component, View view, CardView cardView, ContentLoadingProgressBar progressBar, TextView titleText, WebView webView, SwitchCompat toggleSwitch) {
      // The trailing 0 tells ViewDataBinding that this layout has no observable slots to track.
      super((Object)component, view, 0);
      this.cardView = cardView;
      this.progressBar = progressBar;
      this.titleText = titleText;
      this.webView = webView;
      this.toggleSwitch = toggleSwitch;
   }
}
