/*
 * Binds the pausable_progress layout, a FrameLayout root with three ImageViews named backProgress,
 * frontProgress and maxProgress. inflate creates the tree and calls bind, which looks the three
 * children up by ID in that order and returns a binding only when all are found.
 */
package my.beeline.hub.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.stories.R;

public final class PausableProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backProgress;

  @NonNull
  public final ImageView frontProgress;

  @NonNull
  public final ImageView maxProgress;

  public PausableProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backProgress, @NonNull ImageView frontProgress,
      @NonNull ImageView maxProgress) {
    this.rootView = rootView;
    this.backProgress = backProgress;
    this.frontProgress = frontProgress;
    this.maxProgress = maxProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PausableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PausableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pausable_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PausableProgressBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of the labeled block with id still set to that child. For
    // example, a missing frontProgress after backProgress is found yields an exception naming
    // frontProgress, and maxProgress is never searched.
    missingId: {
      id = R.id.backProgress;
      ImageView backProgress = ViewBindings.findChildViewById(rootView, id);
      if (backProgress == null) {
        break missingId;
      }

      id = R.id.frontProgress;
      ImageView frontProgress = ViewBindings.findChildViewById(rootView, id);
      if (frontProgress == null) {
        break missingId;
      }

      id = R.id.maxProgress;
      ImageView maxProgress = ViewBindings.findChildViewById(rootView, id);
      if (maxProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that isn't a
      // FrameLayout surfaces as ClassCastException rather than a missing-view error.
      return new PausableProgressBinding((FrameLayout) rootView, backProgress, frontProgress,
          maxProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
