/*
 * Holds direct references to every view of the payment status layout, so callers reach them
 * through fields instead of repeated id lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and hand the resulting root to bind, or calls bind directly on
 * a view already inflated from that layout. bind resolves the fourteen child views by id in a
 * fixed order and fails fast with the first id it cannot find. The constructor only stores what
 * bind found, and getRoot returns the inflated top-level ConstraintLayout.
 */
package my.beeline.hub.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.payment.R;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it was given to ConstraintLayout, so the
   * layout's root element must be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfigureVelviren;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  /**
   * Stores the references as given without checking them; the non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public FragmentPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfigureVelviren, @NonNull MaterialButton btnOk,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView errorDescriptionTextView,
      @NonNull TextView errorTitleTextView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout progressFrameLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvCardLabel,
      @NonNull TextView tvCardNumber, @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.btnConfigureVelviren = btnConfigureVelviren;
    this.btnOk = btnOk;
    this.constraintLayout = constraintLayout;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.ivStatus = ivStatus;
    this.linearLayout = linearLayout;
    this.progressFrameLayout = progressFrameLayout;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCardLabel = tvCardLabel;
    this.tvCardNumber = tvCardNumber;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the root's layout
   * params from the XML are not applied.
   */
  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true: with a parent, inflate only
    // takes layout params from it, and attaching is done below by addView, so the inflated root
    // itself rather than the parent is what gets bound.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException at addView, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error below,
    // with id still holding the lookup that failed. Lookups run in field order, so with both
    // btn_ok and tv_phone absent the message names btn_ok. Each search covers only the descendants
    // of rootView, not rootView itself.
    missingId: {
      id = R.id.btn_configure_velviren;
      MaterialButton btnConfigureVelviren = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigureVelviren == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error_description_text_view;
      TextView errorDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.error_title_text_view;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // Reached only once all fourteen lookups are non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPaymentStatusBinding((ConstraintLayout) rootView, btnConfigureVelviren,
          btnOk, constraintLayout, errorDescriptionTextView, errorTitleTextView, ivStatus,
          linearLayout, progressFrameLayout, tvAmount, tvAmountLabel, tvCardLabel, tvCardNumber,
          tvPhone, tvPhoneLabel);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
