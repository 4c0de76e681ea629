/*
 * Binds a card layout: the root CardView, also exposed as categoryCard, holds a title, a
 * description, a price text and two ImageViews, ivCategory and ivRightArrow. inflate builds the
 * view from R.layout.item_detailz_category and passes it to bind, which casts the root and then
 * looks up the five children in a fixed order. Either all references are returned together or a
 * NullPointerException names the first missing id, so a partial binding is never returned.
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

public final class ItemDetailzCategoryBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final CardView categoryCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrice;

  /**
   * When built through bind, root and categoryCard are the same CardView, because bind passes the
   * one rootView for both.
   */
  public ItemDetailzCategoryBinding(@NonNull CardView root, @NonNull CardView categoryCard,
      @NonNull TextView description, @NonNull ImageView ivCategory, @NonNull ImageView ivRightArrow,
      @NonNull TextView title, @NonNull TextView tvPrice) {
    this.root = root;
    this.categoryCard = categoryCard;
    this.description = description;
    this.ivCategory = ivCategory;
    this.ivRightArrow = ivRightArrow;
    this.title = title;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailzCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailzCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detailz_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailzCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root view itself, so it is cast rather than looked up and can never be
      // reported missing.
      CardView categoryCard = (CardView) rootView;

      // Lookups run description, ivCategory, ivRightArrow, title, tvPrice, and id is reassigned
      // before each one. If both title and tvPrice are absent, the error names title.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemDetailzCategoryBinding((CardView) rootView, categoryCard, description,
          ivCategory, ivRightArrow, title, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
