/*
 * Binds the activity_main layout: a FrameLayout root containing a ComposeView for bottom
 * navigation and a further FrameLayout. bind finds the two children by id and stops at the first
 * missing one with an exception that names it. inflate builds the tree before calling bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView bottomNavigationComposeView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not a separate view: bind assigns the root itself here, so rootLayout and rootView are the
   * same object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView bottomNavigationComposeView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.bottomNavigationComposeView = bottomNavigationComposeView;
    this.frameLayout = frameLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ComposeView is only located here; this class sets no content on it.
      id = R.id.bottom_navigation_compose_view;
      ComposeView bottomNavigationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationComposeView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches the root's
      // children, not the root.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationComposeView,
          frameLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
