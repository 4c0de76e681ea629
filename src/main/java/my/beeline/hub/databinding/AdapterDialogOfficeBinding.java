/*
 * Turns the adapter_dialog_office layout, a ConstraintLayout root with address_tv and office_tv
 * TextViews, into a holder of typed references. inflate feeds the new root into bind, which
 * resolves the children in a fixed order and constructs the holder only when both exist; otherwise
 * it throws.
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

public final class AdapterDialogOfficeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView officeTv;

  public AdapterDialogOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView officeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.constraintLayout = constraintLayout;
    this.officeTv = officeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.adapter_dialog_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogOfficeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; if
    // both views are missing, address_tv is reported because it is checked first.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // The cast happens only after address_tv is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.office_tv;
      TextView officeTv = ViewBindings.findChildViewById(rootView, id);
      if (officeTv == null) {
        break missingId;
      }

      return new AdapterDialogOfficeBinding((ConstraintLayout) rootView, addressTv,
          constraintLayout, officeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
