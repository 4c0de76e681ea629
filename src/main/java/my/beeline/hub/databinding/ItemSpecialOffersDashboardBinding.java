/*
 * Binds the dashboard variant of the offer card, item_special_offers_dashboard, to typed fields: a
 * ConstraintLayout root and its one required ShapeableImageView. Its fields and lookup match
 * ItemSpecialOffersBinding; only the inflated layout resource differs.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import my.beeline.hub.R;

public final class ItemSpecialOffersDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView ivSpecialOffer;

  public ItemSpecialOffersDashboardBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView ivSpecialOffer) {
    this.root = root;
    this.ivSpecialOffer = ivSpecialOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialOffersDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOffersDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added to parent afterwards, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_special_offers_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOffersDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the dashboard layout lacks iv_special_offer, the error path turns this id into its
      // resource name for the NullPointerException.
      id = R.id.iv_special_offer;
      ShapeableImageView ivSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialOffer == null) {
        break missingId;
      }

      // Casting the root only after the image is found means a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ItemSpecialOffersDashboardBinding((ConstraintLayout) rootView, ivSpecialOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
