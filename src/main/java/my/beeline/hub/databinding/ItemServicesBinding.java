/*
 * Binds the item_services layout: a LinearLayout holding a RecyclerView of services and a title
 * text view. bind looks up the list first and the title second, throwing with the first missing
 * id's name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemServicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServicesAvailable;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes tvTitle before rvServicesAvailable, the reverse of the field and lookup
   * order; the two have distinct types, so a swap will not compile.
   */
  public ItemServicesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull RecyclerView rvServicesAvailable) {
    this.rootView = rootView;
    this.rvServicesAvailable = rvServicesAvailable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root take the parent's layout params while attach stays false;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_services_available;
      RecyclerView rvServicesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvServicesAvailable == null) {
        break missingId;
      }

      // The title id is tvTitle in camel case, unlike rv_services_available above.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, title then list.
      return new ItemServicesBinding((LinearLayout) rootView, tvTitle, rvServicesAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
