package databinding;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one optional service row of the tariff (layout base_item): the card, which is also
 * the root, its title, the on/off switch and the HTML details. The adapter looks the views up
 * itself and hands them in.
 */
public final class BaseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final WebView details;

  public BaseItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView title, @NonNull SwitchCompat toggle, @NonNull WebView details) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
    this.toggle = toggle;
    this.details = details;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
