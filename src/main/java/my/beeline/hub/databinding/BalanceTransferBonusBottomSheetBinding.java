/*
 * Gives typed access to the balance_transfer_bonus_bottom_sheet layout: a ConstraintLayout root
 * with two MaterialButtons, two image views and two text views. inflate inflates the layout,
 * attaches it to the parent when asked, and passes the root to bind. bind finds each child by id
 * in a fixed order, then calls the constructor, whose parameter order differs from both the field
 * order and the lookup order. If a child is missing, bind throws NullPointerException naming the
 * first missing id.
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

public final class BalanceTransferBonusBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView topLine;

  /**
   * tvMore is typed MaterialButton, and bind looks it up as one. A view of another type under that
   * id fails at the cast and not at the null check.
   */
  @NonNull
  public final MaterialButton tvMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in a different order from the fields: the four image and text views first,
   * then the root and the two buttons. Callers must follow this order, because parameters of the
   * same type can be swapped without a compile error.
   */
  public BalanceTransferBonusBottomSheetBinding(@NonNull ImageView ivLogo,
      @NonNull ImageView topLine, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton tvMore) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivLogo = ivLogo;
    this.topLine = topLine;
    this.tvMore = tvMore;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceTransferBonusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceTransferBonusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the ConstraintLayout root and not the parent;
    // attaching is done by hand when requested.
    View root = inflater.inflate(R.layout.balance_transfer_bonus_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceTransferBonusBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnConfirm is checked first, so when it is missing it is the id reported even if other
      // views are missing too.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.topLine;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvMore;
      MaterialButton tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. For example,
      // ivLogo, found second, is passed first.
      return new BalanceTransferBonusBottomSheetBinding(ivLogo, topLine, tvText, tvTitle,
          (ConstraintLayout) rootView, btnConfirm, tvMore);
    }
    // id holds the id of the failed lookup, because each break leaves the block right after that
    // id was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
