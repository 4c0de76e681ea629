/*
 * Holds typed references to the views of the force-update dialog layout: a root ConstraintLayout,
 * two MaterialButtons, two ImageViews and two TextViews. Callers can inflate the layout through
 * either inflate method, and both end in bind. They can also pass an already inflated root
 * straight to bind. bind looks up each child by id and builds the instance only when all six are
 * found; otherwise it throws, so a constructed binding never holds a null view.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the field order, with the ImageViews and TextViews first;
   * bind passes its arguments in this order, so any change here must be matched there.
   */
  public DialogForceUpdateBinding(@NonNull ImageView ivLogo, @NonNull ImageView topLine,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnMore) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnMore = btnMore;
    this.ivLogo = ivLogo;
    this.topLine = topLine;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // params. Attaching is done by hand below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_more;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogForceUpdateBinding(ivLogo, topLine, tvText, tvTitle,
          (ConstraintLayout) rootView, btnConfirm, btnMore);
    }
    // For example, if btn_more is absent, id still holds R.id.btn_more and the message ends with
    // its full resource name, in the form package:id/btn_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
