/*
 * Holds typed references to the views of the SMS confirmation layout, found by id under a
 * FrameLayout root. inflate builds the view tree and hands it to bind. bind looks up each required
 * child in turn, wraps the loading and toolbar includes in their own bindings, and builds the
 * holder. The first missing id ends the lookup with an exception naming that id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.views.otp.OtpGroupView;

public final class FragmentSmsConfirmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton contactNumberButton;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final OtpGroupView otpGroupView;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvPinError;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSmsTitle;

  public FragmentSmsConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton contactNumberButton, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull OtpGroupView otpGroupView,
      @NonNull TextView tvChangePhone, @NonNull TextView tvPinError, @NonNull TextView tvResend,
      @NonNull TextView tvSmsTitle) {
    this.rootView = rootView;
    this.contactNumberButton = contactNumberButton;
    this.layoutLoading = layoutLoading;
    this.layoutToolbar = layoutToolbar;
    this.otpGroupView = otpGroupView;
    this.tvChangePhone = tvChangePhone;
    this.tvPinError = tvPinError;
    this.tvResend = tvResend;
    this.tvSmsTitle = tvSmsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so the returned root is the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_sms_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets each failed lookup jump straight to the error code, with id still
   * holding the id that was not found. Only a complete set of views reaches the constructor.
   */
  @NonNull
  public static FragmentSmsConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactNumberButton;
      MaterialButton contactNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberButton == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layout_loading = ViewBindings.findChildViewById(rootView, id);
      if (layout_loading == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding type before the holder is built.
      LayoutLoadingBinding binding_layout_loading = LayoutLoadingBinding.bind(layout_loading);

      id = R.id.layout_toolbar;
      View layout_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (layout_toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layout_toolbar = LayoutToolbarBinding.bind(layout_toolbar);

      id = R.id.otp_group_view;
      OtpGroupView otpGroupView = ViewBindings.findChildViewById(rootView, id);
      if (otpGroupView == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_pin_error;
      TextView tvPinError = ViewBindings.findChildViewById(rootView, id);
      if (tvPinError == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentSmsConfirmBinding((FrameLayout) rootView, contactNumberButton,
          binding_layout_loading, binding_layout_toolbar, otpGroupView, tvChangePhone, tvPinError,
          tvResend, tvSmsTitle);
    }
    // getResourceName returns the full package:type/name form of the id, so the message names the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
