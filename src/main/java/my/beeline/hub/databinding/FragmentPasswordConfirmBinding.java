/*
 * Binds the password confirmation layout: a ConstraintLayout root with a continue button, a
 * password field and its TextInputLayout, a progress frame and a forgot-password text. The
 * three-argument inflate creates the tree, and bind resolves the five children by id, in order,
 * before constructing the binding. A missing child ends in a NullPointerException naming its id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

public final class FragmentPasswordConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The editable field, while etlPassword below is its material wrapper. Both are looked up
   * independently by their own ids, so bind does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etlPassword;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final TextView tvForgotPassword;

  public FragmentPasswordConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etPassword,
      @NonNull TextInputLayout etlPassword, @NonNull FrameLayout progressFrameLayout,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPassword = etPassword;
    this.etlPassword = etlPassword;
    this.progressFrameLayout = progressFrameLayout;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers that add getRoot to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_confirm, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument overload never reaches this because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any break skips the constructor and goes straight
    // to the throw, giving one error path shared by all five lookups.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etl_password;
      TextInputLayout etlPassword = ViewBindings.findChildViewById(rootView, id);
      if (etlPassword == null) {
        break missingId;
      }

      id = R.id.progress_frame_layout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // Arguments follow the field order, which is also the lookup order above.
      return new FragmentPasswordConfirmBinding((ConstraintLayout) rootView, btnContinue, etPassword,
          etlPassword, progressFrameLayout, tvForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
