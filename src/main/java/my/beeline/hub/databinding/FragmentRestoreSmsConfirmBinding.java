/*
 * Wraps the SMS-confirmation layout of the restore flow: a code EditText, a progress frame, a
 * PinGroupView, and text views for a PIN error, resend and the title. Each inflate path inflates
 * the layout without attaching, optionally adds it to the parent, and then calls bind. bind
 * resolves the six children in a fixed sequence and stops at the first gap. That gap's resource
 * name becomes the exception message. The finished binding exposes the root through getRoot and
 * every child through a final field.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.views.pin.PinGroupView;

public final class FragmentRestoreSmsConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * The type of this field is the app's own pin view, so the layout must declare that class at
   * pin_group_view or the lookup's assignment fails.
   */
  @NonNull
  public final PinGroupView pinGroupView;

  @NonNull
  public final TextView tvPinError;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSmsTitle;

  public FragmentRestoreSmsConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull FrameLayout flProgress,
      @NonNull PinGroupView pinGroupView, @NonNull TextView tvPinError, @NonNull TextView tvResend,
      @NonNull TextView tvSmsTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.flProgress = flProgress;
    this.pinGroupView = pinGroupView;
    this.tvPinError = tvPinError;
    this.tvResend = tvResend;
    this.tvSmsTitle = tvSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout parameters only; attaching is done manually
    // below.
    View root = inflater.inflate(R.layout.fragment_restore_sms_confirm, parent, false);
    if (attachToParent) {
      // This call throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreSmsConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The searches go et_code, fl_progress, pin_group_view, tv_pin_error, tv_resend, tv_sms_title.
    // id is overwritten before each one. For example, with the first four found and tv_resend
    // absent, the break leaves id equal to tv_resend's ID. The message then names tv_resend, and
    // tv_sms_title is never looked up.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.pin_group_view;
      PinGroupView pinGroupView = ViewBindings.findChildViewById(rootView, id);
      if (pinGroupView == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentRestoreSmsConfirmBinding((ConstraintLayout) rootView, etCode, flProgress,
          pinGroupView, tvPinError, tvResend, tvSmsTitle);
    }
    // The integer ID is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
