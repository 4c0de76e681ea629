/*
 * Inflates the rewards layout and wraps its root view, which must be a FrameLayout, in a binding.
 * Both entry points end in bind: inflate always inflates detached and then attaches by hand.
 */
package rewardsfragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Binding of the rewards screen (RewardsFragment, layout {@code rewards}): the fragment reads only
 * its root.
 */
public final class RewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RewardsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.rewards, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new RewardsBinding((FrameLayout) rootView);
  }
}
