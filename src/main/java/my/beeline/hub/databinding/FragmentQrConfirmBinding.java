/*
 * Binds the fragment_qr_confirm layout: a ConstraintLayout root with a confirm button, a
 * FrameLayout, a ScrollView, and four TextViews for the receiver and the sum and their labels. A
 * caller inflates through either inflate overload, both of which end in bind, or binds an existing
 * root. bind resolves the seven child views in a fixed order and throws a NullPointerException
 * naming the first one that is missing. The fields are final and set once, so the object keeps the
 * same views for its lifetime.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class FragmentQrConfirmBinding implements ViewBinding {
  /**
   * The layout's root must be a ConstraintLayout, because bind casts to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverLabel;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumLabel;

  public FragmentQrConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull FrameLayout progressFrameLayout,
      @NonNull ScrollView svMain, @NonNull TextView tvReceiver, @NonNull TextView tvReceiverLabel,
      @NonNull TextView tvSum, @NonNull TextView tvSumLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.progressFrameLayout = progressFrameLayout;
    this.svMain = svMain;
    this.tvReceiver = tvReceiver;
    this.tvReceiverLabel = tvReceiverLabel;
    this.tvSum = tvSum;
    this.tvSumLabel = tvSumLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Passing false keeps root pointing at
    // the inflated view, since true would make inflate return the parent.
    View root = inflater.inflate(R.layout.fragment_qr_confirm, parent, false);
    // The root is added by hand only on request. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrConfirmBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported in the exception.
    int id;
    // For example, if btn_confirm, progress_frame_layout and sv_main are found but tv_receiver is
    // not, the break leaves id at R.id.tv_receiver and the three later lookups are skipped.
    missingId: {
      id = R.id.btn_confirm;
      // The search covers rootView's descendants but not rootView itself. A null result means no
      // view with this id.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progress_frame_layout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_label;
      TextView tvReceiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverLabel == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sum_label;
      TextView tvSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSumLabel == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new FragmentQrConfirmBinding((ConstraintLayout) rootView, btnConfirm,
          progressFrameLayout, svMain, tvReceiver, tvReceiverLabel, tvSum, tvSumLabel);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
