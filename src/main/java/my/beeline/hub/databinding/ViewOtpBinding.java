/*
 * Exposes the view_otp layout's RelativeLayout root and its one TextView child as fields. bind has
 * only one required child, so it checks that child directly instead of using a labelled break
 * block. If tv_otp is absent, bind throws a NullPointerException carrying its resource name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ViewOtpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootOtp;

  @NonNull
  public final TextView tvOtp;

  /**
   * When built by bind, root and rootOtp refer to the same view object.
   */
  public ViewOtpBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootOtp,
      @NonNull TextView tvOtp) {
    this.root = root;
    this.rootOtp = rootOtp;
    this.tvOtp = tvOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params without attaching; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtpBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as rootOtp.
    RelativeLayout rootOtp = (RelativeLayout) rootView;

    int id = R.id.tv_otp;
    TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
    if (tvOtp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout has already thrown ClassCastException at the earlier
    // cast, before the child lookup.
    return new ViewOtpBinding((RelativeLayout) rootView, rootOtp, tvOtp);
  }
}
