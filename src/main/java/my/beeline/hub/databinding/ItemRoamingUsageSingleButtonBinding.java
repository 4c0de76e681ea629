/*
 * Binds the item_roaming_usage_single_button layout, a FrameLayout holding one MaterialButton. The
 * inflate methods build the tree and bind pulls out the button, throwing a NullPointerException
 * naming the id if it is absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class ItemRoamingUsageSingleButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btn1;

  public ItemRoamingUsageSingleButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btn1) {
    this.rootView = rootView;
    this.btn1 = btn1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingUsageSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingUsageSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding happens separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_roaming_usage_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingUsageSingleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn1;
      // The result is typed by assignment, so a view with this id that is not a MaterialButton
      // fails with ClassCastException.
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemRoamingUsageSingleButtonBinding((FrameLayout) rootView, btn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
