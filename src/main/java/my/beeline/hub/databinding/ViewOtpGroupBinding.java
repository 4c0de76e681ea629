/*
 * Binds the view_otp_group layout: a FrameLayout root holding an EditText and a LinearLayout, each
 * exposed as a final field. Both inflate overloads build the tree and call bind. bind resolves
 * et_otp, then ll_otp, and fails with a NullPointerException naming the first id not found. On
 * success every field is non-null.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ViewOtpGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final LinearLayout llOtp;

  public ViewOtpGroupBinding(@NonNull FrameLayout root, @NonNull EditText etOtp,
      @NonNull LinearLayout llOtp) {
    this.root = root;
    this.etOtp = etOtp;
    this.llOtp = llOtp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOtpGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtpGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the explicit addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_otp_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtpGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // If both children are missing, only et_otp is reported, because it is looked up first.
    missingId: {
      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new ViewOtpGroupBinding((FrameLayout) rootView, etOtp, llOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
