/*
 * Wraps the adapter_selector layout, a ConstraintLayout root holding a tick image and a name
 * label, in an object with final view fields. inflate creates the views and passes the root to
 * bind. bind finds each child by id and throws if either is absent, so a returned object always
 * has all three fields set.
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

public final class AdapterSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTick;

  /**
   * Refers to the root itself, not a child. bind fills it with the cast rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvName;

  public AdapterSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTick,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.relativeLayout = relativeLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException only after iv_tick is found, and before tv_name is checked.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterSelectorBinding((ConstraintLayout) rootView, ivTick, relativeLayout, tvName);
    }
    // id holds whichever lookup failed, for example R.id.tv_name when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
