/*
 * Holds the price and value texts of an item_one_time_service_child row. Its constructor and root
 * field are public, so callers may build one from views they already have. inflate creates the row
 * unattached, attaches it only if asked and calls bind. bind resolves tvPrice, then tvValue, and
 * throws with the resource name of the first one it cannot find.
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

/**
 * Binding for the item_one_time_service_child layout (an offer row: value and price).
 */
public final class ItemOneTimeServiceChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValue;

  public ItemOneTimeServiceChildBinding(@NonNull ConstraintLayout root, @NonNull TextView tvPrice,
      @NonNull TextView tvValue) {
    this.root = root;
    this.tvPrice = tvPrice;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOneTimeServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_time_service_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneTimeServiceChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPrice;
      // The cast matches the inferred type of the generic lookup; a view of another class under
      // this id fails with ClassCastException.
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast to succeed.
      return new ItemOneTimeServiceChildBinding((ConstraintLayout) rootView, tvPrice, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
