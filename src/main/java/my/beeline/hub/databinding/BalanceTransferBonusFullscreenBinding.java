/*
 * Holds direct references to the views of the balance_transfer_bonus_fullscreen layout, so callers
 * do not need repeated lookups. The inflate overloads build the view tree from the layout and pass
 * its root to bind. bind looks up each of the six child views by id and builds the binding only
 * when all of them are found. At the first absent view it stops and throws a NullPointerException
 * naming that resource. getRoot returns the root, which bind casts to RelativeLayout.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class BalanceTransferBonusFullscreenBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; the cast in bind requires it to be a
   * RelativeLayout, otherwise a ClassCastException is thrown.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MaterialButton tvMore;

  @NonNull
  public final TextView tvTitle;

  public BalanceTransferBonusFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageButton ivClose, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull MaterialButton tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceTransferBonusFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceTransferBonusFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false and attaching is done by hand, so parent must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.balance_transfer_bonus_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceTransferBonusFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id for the error message below.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMore;
      MaterialButton tvMore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BalanceTransferBonusFullscreenBinding((RelativeLayout) rootView, btnConfirm,
          ivClose, ivIcon, tvContent, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
