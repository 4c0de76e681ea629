/*
 * Binds the fragment_priceplan_detail_extended layout, whose only looked-up child is one
 * RecyclerView, and exposes it next to the ConstraintLayout root. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and finish in bind. bind throws when
 * that RecyclerView is absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentPriceplanDetailExtendedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bundlesRv;

  public FragmentPriceplanDetailExtendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bundlesRv) {
    this.rootView = rootView;
    this.bundlesRv = bundlesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceplanDetailExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceplanDetailExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. With true, the inflater
    // would return the parent.
    View root = inflater.inflate(R.layout.fragment_priceplan_detail_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceplanDetailExtendedBinding bind(@NonNull View rootView) {
    // The id of the missing view is reported in the exception.
    int id;
    missingId: {
      // The lookup covers rootView's descendants. A null result sends control to the throw below
      // with id still holding R.id.bundles_rv.
      id = R.id.bundles_rv;
      RecyclerView bundlesRv = ViewBindings.findChildViewById(rootView, id);
      if (bundlesRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentPriceplanDetailExtendedBinding((ConstraintLayout) rootView, bundlesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
