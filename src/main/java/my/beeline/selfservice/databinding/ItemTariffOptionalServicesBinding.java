/*
 * Binds the item_tariff_optional_services layout, a CardView root with a description TextView, a
 * SwitchCompat and a WebView. inflate creates the tree unattached, adds it to the parent on
 * request, and hands the root to bind. bind exposes the root twice, as rootView and as card, then
 * requires the three children in order and throws a NullPointerException naming the first one
 * absent.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemTariffOptionalServicesBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView shortDescr;

  @NonNull
  public final SwitchCompat tumbler;

  @NonNull
  public final WebView webView;

  public ItemTariffOptionalServicesBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView shortDescr, @NonNull SwitchCompat tumbler, @NonNull WebView webView) {
    this.rootView = rootView;
    this.card = card;
    this.shortDescr = shortDescr;
    this.tumbler = tumbler;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffOptionalServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffOptionalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tariff_optional_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffOptionalServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card is also exposed as the "card" view.
      CardView card = (CardView) rootView;

      // The root cast above runs before any id is set, so a wrongly typed root fails with
      // ClassCastException rather than with the missing-view message.
      id = R.id.shortDescr;
      TextView shortDescr = ViewBindings.findChildViewById(rootView, id);
      if (shortDescr == null) {
        break missingId;
      }

      id = R.id.tumbler;
      SwitchCompat tumbler = ViewBindings.findChildViewById(rootView, id);
      if (tumbler == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is looked up last, so a layout missing both shortDescr and webView reports
      // shortDescr.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemTariffOptionalServicesBinding((CardView) rootView, card, shortDescr, tumbler,
          webView);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
