/*
 * Binds item_price_plan_list_item_feature_icon, a ConstraintLayout root with an icon and a
 * description text. Both inflate overloads end in bind. bind finds iv_icon and then
 * tv_description, and either builds the holder or throws, naming the first id it could not find.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemPricePlanListItemFeatureIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  public ItemPricePlanListItemFeatureIconBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivIcon, @NonNull TextView tvDescription) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPricePlanListItemFeatureIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflated view, not the parent, becomes the binding root.
    // Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_plan_list_item_feature_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureIconBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to the failed lookup, so the
    // error names that view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws a ClassCastException.
      return new ItemPricePlanListItemFeatureIconBinding((ConstraintLayout) rootView, ivIcon,
          tvDescription);
    }
    // getResourceName yields the readable "package:type/name" form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
