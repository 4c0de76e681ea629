/*
 * Binds the dialog_game_lottery_bottom_sheet layout, whose root is a MotionLayout. It contains a
 * bottom sheet ConstraintLayout, an action button, a game header with icon, title and description,
 * a notifications RecyclerView, a progress bar, a disclaimer and an exit label. inflate produces
 * the view tree and passes it to bind, which finds ten children by id in a fixed order and fails
 * on the first one absent. motionLayout is not looked up but taken from the root, so rootView and
 * motionLayout refer to the same object.
 */
package my.beeline.hub.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.game.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class DialogGameLotteryBottomSheetBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ConstraintLayout clGameLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * This is the same instance as rootView; bind assigns it from the cast root rather than finding
   * it by id.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final BeelineProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final TextView tvGameTitle;

  public DialogGameLotteryBottomSheetBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialButton btnAction,
      @NonNull ConstraintLayout clGameLayout, @NonNull View divider,
      @NonNull ImageView ivGameIcon, @NonNull MotionLayout motionLayout,
      @NonNull BeelineProgressBar progressBar, @NonNull RecyclerView rvNotifications,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvExit,
      @NonNull TextView tvGameDescription, @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAction = btnAction;
    this.clGameLayout = clGameLayout;
    this.divider = divider;
    this.ivGameIcon = ivGameIcon;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.rvNotifications = rvNotifications;
    this.tvDisclaimer = tvDisclaimer;
    this.tvExit = tvExit;
    this.tvGameDescription = tvGameDescription;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameLotteryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameLotteryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the MotionLayout root itself, not
    // parent, and bind relies on that for its casts.
    View root = inflater.inflate(R.layout.dialog_game_lottery_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameLotteryBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the missing view. Example: in a
    // layout without tv_disclaimer, bottom_sheet through rv_notifications resolve, id becomes
    // R.id.tv_disclaimer, and the lookup returns null. The block then breaks, the exception names
    // tv_disclaimer, and the last three lookups never run.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_game_layout;
      ConstraintLayout clGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (clGameLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and not the root itself, so
      // the MotionLayout is taken by casting rootView. A root of another type throws
      // ClassCastException here, before progress_bar is checked.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.progress_bar;
      BeelineProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      TextView tvGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // ConstraintLayouts, four TextViews), so swapping two of them would still compile and would
      // only show up as wrong views at runtime.
      return new DialogGameLotteryBottomSheetBinding((MotionLayout) rootView, bottomSheet, btnAction,
          clGameLayout, divider, ivGameIcon, motionLayout, progressBar, rvNotifications,
          tvDisclaimer, tvExit, tvGameDescription, tvGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
