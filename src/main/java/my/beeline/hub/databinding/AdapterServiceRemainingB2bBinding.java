/*
 * Wraps the adapter_service_remaining_b2b layout in an object with a field for each view. The root
 * is a CardView holding a name, an amount, a date, an initial label and value, a ProgressBar and a
 * LinearLayout overlay. inflate creates the tree and passes the root to bind. bind looks up seven
 * children by id in the order written below and throws on the first one absent. A returned binding
 * therefore has every field set, and priceplanCard points at the root card itself.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterServiceRemainingB2bBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ProgressBar balanceProgressBar;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView initialLabelTv;

  @NonNull
  public final TextView initialValueTv;

  @NonNull
  public final TextView name;

  /**
   * Typed as LinearLayout here, whereas AdapterServiceRemainingBinding types its overlay as a
   * ConstraintLayout, so code that handles overlay must use this binding's type.
   */
  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final CardView priceplanCard;

  public AdapterServiceRemainingB2bBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ProgressBar balanceProgressBar, @NonNull TextView dateTv,
      @NonNull TextView initialLabelTv, @NonNull TextView initialValueTv, @NonNull TextView name,
      @NonNull LinearLayout overlay, @NonNull CardView priceplanCard) {
    this.rootView = rootView;
    this.amount = amount;
    this.balanceProgressBar = balanceProgressBar;
    this.dateTv = dateTv;
    this.initialLabelTv = initialLabelTv;
    this.initialValueTv = initialValueTv;
    this.name = name;
    this.overlay = overlay;
    this.priceplanCard = priceplanCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceRemainingB2bBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from any container, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceRemainingB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root matching layout params and leaves adding to
    // the attachToParent check. parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.adapter_service_remaining_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceRemainingB2bBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // These ids use camelCase (balanceProgressBar, dateTv, initialLabelTv), while
      // AdapterServiceRemainingBinding uses snake_case for the same roles. A layout written for
      // one binding will fail bind in the other.
      id = R.id.balanceProgressBar;
      ProgressBar balanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceProgressBar == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.initialLabelTv;
      TextView initialLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (initialLabelTv == null) {
        break missingId;
      }

      id = R.id.initialValueTv;
      TextView initialValueTv = ViewBindings.findChildViewById(rootView, id);
      if (initialValueTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.overlay;
      LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root becomes priceplanCard by a cast, so a root that is not a CardView throws
      // ClassCastException here, after all seven lookups succeed.
      CardView priceplanCard = (CardView) rootView;

      return new AdapterServiceRemainingB2bBinding((CardView) rootView, amount, balanceProgressBar,
          dateTv, initialLabelTv, initialValueTv, name, overlay, priceplanCard);
    }
    // id is the last value assigned before the break, for example R.id.overlay when only the
    // overlay is absent. getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
