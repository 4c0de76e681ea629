/*
 * Holds typed references to the views of the fragment_trafic_transfer layout: a phone input with
 * its text input layout, a contacts list, a circular seek bar, balance and remainder texts, an
 * error block, a progress frame and a transfer button. inflate builds the view tree and passes its
 * root to bind. bind resolves twenty-two children by id in a fixed order and wraps one of them, an
 * included contact-request block, in its own nested binding. Only when every lookup succeeds does
 * bind call the constructor; otherwise it throws, naming the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar;

public final class FragmentTraficTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds a nested binding object built from the view found under block_request_contacts, so the
   * included block's children are reached through this field rather than as fields of this class.
   */
  @NonNull
  public final LayoutRequestPhoneContact2Binding blockRequestContacts;

  @NonNull
  public final MaterialButton btnTransfer;

  /**
   * Typed as the app's own CircularSeekBar, so the view with id circularSeekBar must be of that
   * class. Otherwise assigning the generic lookup's result fails with a ClassCastException.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final TextView errorBody;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llRemainder;

  @NonNull
  public final LinearLayout mainBlock;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvAvailableSize;

  @NonNull
  public final TextView tvBalanceCount;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvGiftTransfer;

  @NonNull
  public final TextView tvRemainderLabel;

  @NonNull
  public final TextView tvRemainderSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that are already resolved and does no lookups or checks of its own. Callers other
   * than bind must therefore supply matching non-null views, as the annotations declare.
   */
  public FragmentTraficTransferBinding(@NonNull RelativeLayout root,
      @NonNull LayoutRequestPhoneContact2Binding blockRequestContacts,
      @NonNull MaterialButton btnTransfer, @NonNull CircularSeekBar circularSeekBar,
      @NonNull TextView errorBody, @NonNull TextView errorTitle,
      @NonNull TextInputEditText etPhone, @NonNull FrameLayout flProgress,
      @NonNull LinearLayout header, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llRemainder, @NonNull LinearLayout mainBlock,
      @NonNull RecyclerView rvContacts, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvAvailableSize, @NonNull TextView tvBalanceCount,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvGiftTransfer,
      @NonNull TextView tvRemainderLabel, @NonNull TextView tvRemainderSize,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.blockRequestContacts = blockRequestContacts;
    this.btnTransfer = btnTransfer;
    this.circularSeekBar = circularSeekBar;
    this.errorBody = errorBody;
    this.errorTitle = errorTitle;
    this.etPhone = etPhone;
    this.flProgress = flProgress;
    this.header = header;
    this.ivStatus = ivStatus;
    this.layoutError = layoutError;
    this.llFooter = llFooter;
    this.llRemainder = llRemainder;
    this.mainBlock = mainBlock;
    this.rvContacts = rvContacts;
    this.tilPhone = tilPhone;
    this.tvAvailableSize = tvAvailableSize;
    this.tvBalanceCount = tvBalanceCount;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvGiftTransfer = tvGiftTransfer;
    this.tvRemainderLabel = tvRemainderLabel;
    this.tvRemainderSize = tvRemainderSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTraficTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTraficTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching is left to addView, so
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_trafic_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTraficTransferBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call and
    // falls through to the throw, with id left at the last value assigned.
    missingId: {
      id = R.id.block_request_contacts;
      View blockRequestContacts = ViewBindings.findChildViewById(rootView, id);
      if (blockRequestContacts == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before any later lookup, so
      // whatever it does with the included layout happens first. On success, the nested binding
      // rather than the raw view goes to the constructor.
      LayoutRequestPhoneContact2Binding binding_blockRequestContacts = LayoutRequestPhoneContact2Binding.bind(blockRequestContacts);

      // From here, lookups follow the constructor's parameter order, which is also the order in
      // which a missing id is reported. For example, if both iv_status and tv_title are absent,
      // only id/iv_status is named.
      id = R.id.btn_transfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.error_body;
      TextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_remainder;
      LinearLayout llRemainder = ViewBindings.findChildViewById(rootView, id);
      if (llRemainder == null) {
        break missingId;
      }

      id = R.id.mainBlock;
      LinearLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      // Only the RecyclerView itself is stored; setting its adapter and layout manager is left to
      // the caller.
      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_available_size;
      TextView tvAvailableSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSize == null) {
        break missingId;
      }

      id = R.id.tvBalanceCount;
      TextView tvBalanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCount == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_transfer;
      TextView tvGiftTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTransfer == null) {
        break missingId;
      }

      id = R.id.tv_remainder_label;
      TextView tvRemainderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainderLabel == null) {
        break missingId;
      }

      id = R.id.tv_remainder_size;
      TextView tvRemainderSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainderSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout. The twenty-two
      // resolved children follow in the same order as the fields.
      return new FragmentTraficTransferBinding((RelativeLayout) rootView,
          binding_blockRequestContacts, btnTransfer, circularSeekBar, errorBody, errorTitle, etPhone,
          flProgress, header, ivStatus, layoutError, llFooter, llRemainder, mainBlock, rvContacts,
          tilPhone, tvAvailableSize, tvBalanceCount, tvBalanceTitle, tvGiftTransfer,
          tvRemainderLabel, tvRemainderSize, tvTitle);
    }
    // Reached only through a break. The message carries the resource name in package:id/name form,
    // for example ending in id/til_phone when the phone input layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
