/*
 * Gives the notifications base activity typed access to its layout. Both inflate overloads end in
 * bind, which reuses the root for both fields instead of searching children, so it never throws
 * for a missing id. A root that isn't a FrameLayout fails the cast with ClassCastException.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Binding for activity_notifications_base: the root FrameLayout is the fragment container.
 */
public final class ActivityNotificationsBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityNotificationsBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams; addView attaches the root when asked, so the layout root
    // rather than the parent reaches bind. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_notifications_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBaseBinding bind(@NonNull View rootView) {
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityNotificationsBaseBinding(container, container);
  }
}
