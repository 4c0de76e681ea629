/*
 * Wraps the adapter_mobile layout, a LinearLayout root containing a ConstraintLayout, an ImageView
 * and four TextViews, in a holder of typed references. inflate produces the root and passes it to
 * bind, which resolves the six children in a fixed order. It constructs the holder only when every
 * one is present. The first absent id ends the search and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accessTv;

  @NonNull
  public final ImageView additionalBtn;

  /**
   * Holds the view whose id is layout; the field name differs from the id.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView typeTitleTv;

  @NonNull
  public final TextView usernameTv;

  /**
   * The parameters are not in field order: the ImageView comes first and the ConstraintLayout
   * last, so positional arguments must follow this signature, as bind does.
   */
  public AdapterMobileBinding(@NonNull ImageView additionalBtn, @NonNull LinearLayout rootView,
      @NonNull TextView accessTv, @NonNull TextView phoneNumberTv,
      @NonNull TextView typeTitleTv, @NonNull TextView usernameTv,
      @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.accessTv = accessTv;
    this.additionalBtn = additionalBtn;
    this.layout2 = layout2;
    this.phoneNumberTv = phoneNumberTv;
    this.typeTitleTv = typeTitleTv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with addView after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.adapter_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.access_tv;
      TextView accessTv = ViewBindings.findChildViewById(rootView, id);
      if (accessTv == null) {
        break missingId;
      }

      id = R.id.additional_btn;
      ImageView additionalBtn = ViewBindings.findChildViewById(rootView, id);
      if (additionalBtn == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view with this id has another type, the assignment
      // throws ClassCastException here instead of yielding null.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      return new AdapterMobileBinding(additionalBtn, (LinearLayout) rootView, accessTv,
          phoneNumberTv, typeTitleTv, usernameTv, layout2);
    }
    // id still holds the last id tried. For example, if phone_number_tv is missing the message
    // names it, and type_title_tv and username_tv were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
