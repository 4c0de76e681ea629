/*
 * Binds the fragment_priceplan_list layout, found by id: a NestedScrollView root, a RecyclerView
 * and four error views. Both inflate overloads go through bind, which returns an object only when
 * all five lookups succeed. Otherwise it throws with the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentPriceplanListBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so the layout's root must be of that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  public FragmentPriceplanListBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivError, @NonNull LinearLayout llError, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llError = llError;
    this.recyclerview = recyclerview;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceplanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceplanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_priceplan_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceplanListBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported in the exception.
    int id;
    // For example, if ivError and llError are found but recyclerview is not, id is
    // R.id.recyclerview at the break. That is the name in the message, and tvErrorMessage and
    // tvErrorTitle are never looked up.
    missingId: {
      id = R.id.ivError;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id.
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist.
      return new FragmentPriceplanListBinding((NestedScrollView) rootView, ivError, llError,
          recyclerview, tvErrorMessage, tvErrorTitle);
    }
    // The resource name is resolved only on this failure path, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
