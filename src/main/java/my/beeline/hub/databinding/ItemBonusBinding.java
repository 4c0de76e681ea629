/*
 * Wraps the item_bonus layout, whose root is a CardView holding an icon image, a title text and a
 * description text. inflate builds the view tree and passes its root to bind. bind resolves the
 * three children by id in the order icon, description, title, and the first one missing stops the
 * lookup and is named in the thrown exception.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemBonusBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bonusIconImageView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView titleTextView;

  public ItemBonusBinding(@NonNull CardView rootView, @NonNull ImageView bonusIconImageView,
      @NonNull CardView cardView, @NonNull TextView descTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bonusIconImageView = bonusIconImageView;
    this.cardView = cardView;
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it; with
   * false, parent only supplies layout params.
   */
  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.bonus_icon_image_view;
      ImageView bonusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusIconImageView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a CardView fails with
      // ClassCastException once the icon is found and before the description and title are
      // checked.
      CardView cardView = (CardView) rootView;

      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemBonusBinding((CardView) rootView, bonusIconImageView, cardView, descTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
