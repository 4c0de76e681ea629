/*
 * Gives typed access to the balance_group_item layout: a ConstraintLayout root holding amount and
 * name text views, an icon, a progress bar and a Barrier. inflate inflates the layout, attaches it
 * to the parent when asked, and passes the root to bind. bind looks up the five children in a
 * fixed order and builds the binding. If a child is missing, it throws NullPointerException with
 * the resource name of the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class BalanceGroupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ProgressBar balanceProgressBar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTv;

  /**
   * Barrier is a ConstraintLayout helper view. It is required by bind like the visible children,
   * so a layout without it fails to bind.
   */
  @NonNull
  public final Barrier progressBarrier;

  public BalanceGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull ProgressBar balanceProgressBar, @NonNull ImageView iconView, @NonNull TextView nameTv,
      @NonNull Barrier progressBarrier) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.balanceProgressBar = balanceProgressBar;
    this.iconView = iconView;
    this.nameTv = nameTv;
    this.progressBarrier = progressBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the ConstraintLayout root expected by
    // bind. Attaching is done afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.balance_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before its lookup. A break then carries the failing id to the message
      // code after the block.
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.balanceProgressBar;
      ProgressBar balanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceProgressBar == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The Barrier is checked last, so it is reported only when the four earlier views are all
      // present.
      id = R.id.progressBarrier;
      Barrier progressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (progressBarrier == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new BalanceGroupItemBinding((ConstraintLayout) rootView, amountTv,
          balanceProgressBar, iconView, nameTv, progressBarrier);
    }
    // getResourceName turns the numeric id into its full name, for example the name of
    // progressBarrier, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
