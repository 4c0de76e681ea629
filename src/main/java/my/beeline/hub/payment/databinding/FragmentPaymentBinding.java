/*
 * Binds the payment form screen: a fill button, amount and phone input fields with their
 * surrounding input layouts, a progress frame and a list. inflate builds the tree and passes it to
 * bind. bind resolves the seven children in order and either returns a fully populated instance or
 * throws for the first missing view. Callers reach every view through the final fields and the
 * root through getRoot.
 */
package my.beeline.hub.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.payment.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFill;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout ilAmount;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Does no validation itself; bind provides the guarantee that every field is present.
   */
  public FragmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFill,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout ilAmount, @NonNull TextInputLayout ilPhone,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnFill = btnFill;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.ilAmount = ilAmount;
    this.ilPhone = ilPhone;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only takes effect through the addView call below, so it requires a non-null
    // parent. Passing a parent without attaching still gives the root that parent's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the first absent
    // view. For example, if et_amount and recycler_view are both missing, the error names
    // et_amount because it is checked earlier.
    missingId: {
      id = R.id.btn_fill;
      MaterialButton btnFill = ViewBindings.findChildViewById(rootView, id);
      if (btnFill == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.il_amount;
      TextInputLayout ilAmount = ViewBindings.findChildViewById(rootView, id);
      if (ilAmount == null) {
        break missingId;
      }

      id = R.id.il_phone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here,
      // even when every child was found.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, btnFill, etAmount, etPhone,
          ilAmount, ilPhone, progressBar, recyclerView);
    }
    // Runs only after a break. It converts the recorded ID into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
