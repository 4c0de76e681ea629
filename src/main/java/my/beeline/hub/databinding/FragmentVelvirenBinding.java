/*
 * Maps the fragment_velviren layout onto final fields, taking the tree either from inflate or from
 * an already inflated view passed to bind. inflate always ends in bind, which searches for the
 * nine IDs one after another. bind hands the found views to the constructor in the same order as
 * the fields and throws as soon as one is missing. Every field refers into a single view tree
 * rooted at a ConstraintLayout, and the binding keeps no other state.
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

import my.beeline.hub.R;

/**
 * Holds the views of the fragment_velviren layout: the delete button, a progress overlay and
 * label and value pairs for amount, card and phone.
 */
public final class FragmentVelvirenBinding implements ViewBinding {
  /**
   * Comes from a cast of the view handed to bind, so a root element that is not a ConstraintLayout
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAutopayDelete;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  /**
   * A text view for the autopayment management hint, bound to R.id.tv_autopayment_manage_hint; it
   * is looked up with the other required views.
   */
  @NonNull
  public final TextView tvAutopaymentManageHint;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  public FragmentVelvirenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAutopayDelete, @NonNull FrameLayout progressFrameLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvAutopaymentManageHint, @NonNull TextView tvCardLabel,
      @NonNull TextView tvCardNumber, @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.btnAutopayDelete = btnAutopayDelete;
    this.progressFrameLayout = progressFrameLayout;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAutopaymentManageHint = tvAutopaymentManageHint;
    this.tvCardLabel = tvCardLabel;
    this.tvCardNumber = tvCardNumber;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelvirenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not applied and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelvirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root itself; when
    // attachToParent is true, the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_velviren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelvirenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id at that ID. For example,
    // if tv_card_label and tv_phone are both missing, id stays R.id.tv_card_label, since that
    // check comes first.
    missingId: {
      id = R.id.btn_autopay_delete;
      MaterialButton btnAutopayDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAutopayDelete == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, so every field holds a view.
      return new FragmentVelvirenBinding((ConstraintLayout) rootView, btnAutopayDelete,
          progressFrameLayout, tvAmount, tvAmountLabel, tvAutopaymentManageHint, tvCardLabel,
          tvCardNumber, tvPhone, tvPhoneLabel);
    }
    // Resolves id into its resource name for the message, so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
