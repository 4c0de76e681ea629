/*
 * Binds the autopayment confirmation screen. It exposes the OK button, a progress frame and seven
 * text views for the amount, card and phone and their labels, plus a manage hint. inflate builds
 * the tree and calls bind, which looks up each of the nine children in a fixed order. The instance
 * is built only when all nine are found. Fields are final, so a binding stays tied to the tree it
 * was built from, and a new tree needs a new bind call.
 */
package my.beeline.hub.payment.databinding;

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

import my.beeline.hub.payment.R;

public final class FragmentConfirmAutopaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAutopaymentManageHint;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvPhone;

  /**
   * The constructor trusts its arguments. bind supplies them only after every lookup has returned
   * a view.
   */
  public FragmentConfirmAutopaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull FrameLayout progressFrameLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvAutopaymentManageHint, @NonNull TextView tvCardLabel,
      @NonNull TextView tvCardNumber, @NonNull TextView tvNumberLabel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.progressFrameLayout = progressFrameLayout;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAutopaymentManageHint = tvAutopaymentManageHint;
    this.tvCardLabel = tvCardLabel;
    this.tvCardNumber = tvCardNumber;
    this.tvNumberLabel = tvNumberLabel;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAutopaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAutopaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added below,
    // which requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_confirm_autopayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAutopaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the listed order, and id is set before each one. So if several views are
    // missing, the error names the earliest in this order. For example, with both btn_ok and
    // tv_phone absent, the message names btn_ok.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progress_frame_layout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_autopayment_manage_hint;
      TextView tvAutopaymentManageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAutopaymentManageHint == null) {
        break missingId;
      }

      id = R.id.tv_card_label;
      TextView tvCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_label;
      TextView tvNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires a ConstraintLayout root,
      // otherwise it throws a ClassCastException.
      return new FragmentConfirmAutopaymentBinding((ConstraintLayout) rootView, btnOk,
          progressFrameLayout, tvAmount, tvAmountLabel, tvAutopaymentManageHint, tvCardLabel,
          tvCardNumber, tvNumberLabel, tvPhone);
    }
    // Reached only after a lookup returned null. id still holds that view's ID, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
