/*
 * Binds the bottom_sheet_restore_way layout, whose top LinearLayout is exposed twice, as rootView
 * and as bottomSheet. bind casts the root for bottomSheet without a lookup, then finds tv_cancel,
 * tv_email_way and tv_sms_way by id in that order. It throws a NullPointerException naming the
 * first of them that is absent. inflate only builds the view tree and delegates to bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class BottomSheetRestoreWayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmailWay;

  @NonNull
  public final TextView tvSmsWay;

  public BottomSheetRestoreWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView tvCancel, @NonNull TextView tvEmailWay,
      @NonNull TextView tvSmsWay) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.tvCancel = tvCancel;
    this.tvEmailWay = tvEmailWay;
    this.tvSmsWay = tvSmsWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRestoreWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRestoreWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent also supplies layout params during inflation; attaching happens separately with
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_restore_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRestoreWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_email_way;
      TextView tvEmailWay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWay == null) {
        break missingId;
      }

      id = R.id.tv_sms_way;
      TextView tvSmsWay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsWay == null) {
        break missingId;
      }

      return new BottomSheetRestoreWayBinding((LinearLayout) rootView, bottomSheet, tvCancel,
          tvEmailWay, tvSmsWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
