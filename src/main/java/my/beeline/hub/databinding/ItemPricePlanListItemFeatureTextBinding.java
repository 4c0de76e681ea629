/*
 * Binds item_price_plan_list_item_feature_text, a ConstraintLayout root with two TextViews, a
 * description and a name. Both inflate overloads end in bind. bind finds tv_description and then
 * tv_name and builds the holder. If either is missing, it throws a NullPointerException that names
 * the first id not found.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemPricePlanListItemFeatureTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Both children are TextViews, so passing them in swapped order compiles but shows the
   * description in the name field and vice versa.
   */
  public ItemPricePlanListItemFeatureTextBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPricePlanListItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so the returned binding holds the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_price_plan_list_item_feature_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups happen in the order tv_description, tv_name; a layout lacking both reports only
    // tv_description.
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ItemPricePlanListItemFeatureTextBinding((ConstraintLayout) rootView, tvDescription,
          tvName);
    }
    // The id left from the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
