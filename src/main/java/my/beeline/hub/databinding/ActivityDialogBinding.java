/*
 * Exposes the activity_dialog layout: a LinearLayout root with a LinearLayout named
 * dataTransferProgressBar, a BeelineProgressBar, a FrameLayout container and a progress TextView.
 * inflate creates the tree and defers to bind. bind finds the four children by id in order and
 * throws a NullPointerException naming the first one absent. Nothing is shown or hidden here; the
 * fields only hand the views to callers.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, not a progress widget, so only layout methods are available
   * through this field.
   */
  @NonNull
  public final LinearLayout dataTransferProgressBar;

  @NonNull
  public final BeelineProgressBar defaultProgressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final TextView tvProgress;

  public ActivityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataTransferProgressBar,
      @NonNull BeelineProgressBar defaultProgressBar, @NonNull FrameLayout progressBarContainer,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.dataTransferProgressBar = dataTransferProgressBar;
    this.defaultProgressBar = defaultProgressBar;
    this.progressBarContainer = progressBarContainer;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into layout
    // parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips straight to the throw and leaves id at the failed lookup. For example,
    // id is R.id.defaultProgressBar when only that view is absent.
    missingId: {
      id = R.id.dataTransferProgressBar;
      LinearLayout dataTransferProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dataTransferProgressBar == null) {
        break missingId;
      }

      id = R.id.defaultProgressBar;
      BeelineProgressBar defaultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (defaultProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityDialogBinding((LinearLayout) rootView, dataTransferProgressBar,
          defaultProgressBar, progressBarContainer, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
