/*
 * Gives the title and the allow-access text of the contacts-permission prompt as fields of one
 * object. There is no inflate here: the caller inflates the layout and hands its root to bind,
 * which reads both views with plain findViewById calls and builds the binding in one step.
 */
package my.beeline.hub.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Binding of the layout_contact_read_permission layout: the prompt that asks for contacts access.
 */
public final class LayoutContactReadPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAllowAccess;

  private LayoutContactReadPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvAllowAccess) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvAllowAccess = tvAllowAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactReadPermissionBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so the layout's root must be one.
    return new LayoutContactReadPermissionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.tvAllowAccess));
  }
}
