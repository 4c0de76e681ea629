/*
 * Gives typed access to a list row built from a ConstraintLayout that holds an ImageView and a
 * description TextView. Either inflate method builds the row from its layout resource and passes
 * it to bind, which finds both children by id and wraps them in one object. bind can also be
 * called directly on a row view that is already inflated.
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

public final class ItemPricePlanListItemFeatureUnlimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnlim;

  @NonNull
  public final TextView tvDescription;

  public ItemPricePlanListItemFeatureUnlimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUnlim, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivUnlim = ivUnlim;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePlanListItemFeatureUnlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureUnlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is done by the addView check below instead, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_price_plan_list_item_feature_unlim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureUnlimBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // first child not found. For example, a row with the image but no description ends with id
    // equal to R.id.tv_description.
    missingId: {
      id = R.id.iv_unlim;
      ImageView ivUnlim = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlim == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemPricePlanListItemFeatureUnlimBinding((ConstraintLayout) rootView, ivUnlim,
          tvDescription);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
