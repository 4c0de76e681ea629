/*
 * Wraps the transport activity's layout, and every inflate path goes through bind. bind looks up
 * fragmentHost among the root's children and throws with the resource name when the host is
 * absent; only then does it cast the root to FrameLayout. The constructor and fields are public,
 * so a caller may also build the binding from views it already holds.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for activity_transport: a FrameLayout root with the one required fragmentHost, where
 * the transport screen adds its main page.
 */
public final class ActivityTransportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHost;

  public ActivityTransportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentHost) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; the parent supplies
    // LayoutParams and is joined by addView only when asked.
    View root = inflater.inflate(R.layout.activity_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportBinding bind(@NonNull View rootView) {
    int id = R.id.fragmentHost;
    FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
    if (fragmentHost == null) {
      // getResourceName turns the numeric id into a readable name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityTransportBinding((FrameLayout) rootView, fragmentHost);
  }
}
