/*
 * Wraps the single-image offer layout item_special_offers, whose ConstraintLayout root has one
 * required child, the ShapeableImageView iv_special_offer. inflate builds the tree and delegates
 * to bind, which looks up that child and returns a binding holding both references.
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

public final class ItemSpecialOffersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView ivSpecialOffer;

  public ItemSpecialOffersBinding(@NonNull ConstraintLayout root,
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
  public static ItemSpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, id always holds iv_special_offer when the error path runs, so
      // that is the only name the exception can report.
      id = R.id.iv_special_offer;
      ShapeableImageView ivSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialOffer == null) {
        break missingId;
      }

      // The root cast happens after the lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new ItemSpecialOffersBinding((ConstraintLayout) rootView, ivSpecialOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
