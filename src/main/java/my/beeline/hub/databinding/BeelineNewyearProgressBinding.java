/*
 * Wraps the beeline_newyear_progress layout, whose top view is itself the ProgressBar, so the
 * binding's root and its progress field are the same object and bind does no child lookups.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

public final class BeelineNewyearProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  @NonNull
  public final ProgressBar progress;

  public BeelineNewyearProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BeelineNewyearProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeelineNewyearProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beeline_newyear_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeelineNewyearProgressBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup would fail first; a root that is
    // not a ProgressBar fails instead at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progress is the root itself, cast again under the name the layout gives it.
    ProgressBar progress = (ProgressBar) rootView;

    return new BeelineNewyearProgressBinding((ProgressBar) rootView, progress);
  }
}
