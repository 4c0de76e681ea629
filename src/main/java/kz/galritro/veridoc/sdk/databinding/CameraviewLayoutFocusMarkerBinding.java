/*
 * Binds the focus marker layout, whose FrameLayout root also serves as the marker container and
 * holds a fill ImageView. Both inflate overloads end in bind. Only the fill is looked up by id;
 * the container is the root itself, so rootView and focusMarkerContainer always refer to the same
 * object.
 */
package kz.galritro.veridoc.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import kz.galritro.veridoc.sdk.R;

public final class CameraviewLayoutFocusMarkerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout focusMarkerContainer;

  public final ImageView focusMarkerFill;

  private CameraviewLayoutFocusMarkerBinding(FrameLayout rootView,
      FrameLayout focusMarkerContainer, ImageView focusMarkerFill) {
    this.rootView = rootView;
    this.focusMarkerContainer = focusMarkerContainer;
    this.focusMarkerFill = focusMarkerFill;
  }

  public static CameraviewLayoutFocusMarkerBinding bind(View rootView) {
    int id;
    missingId: {
      // The container needs no id lookup or null check, because it is the root cast directly; a
      // root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout focusMarkerContainer = (FrameLayout) rootView;

      id = R.id.focusMarkerFill;
      ImageView focusMarkerFill = (ImageView) rootView.findViewById(id);
      // A missing fill is therefore the only way to reach the NullPointerException below.
      if (focusMarkerFill == null) {
        break missingId;
      }

      return new CameraviewLayoutFocusMarkerBinding((FrameLayout) rootView, focusMarkerContainer,
          focusMarkerFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CameraviewLayoutFocusMarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraviewLayoutFocusMarkerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the marker's own root, which is the container.
    View root = inflater.inflate(R.layout.cameraview_layout_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
