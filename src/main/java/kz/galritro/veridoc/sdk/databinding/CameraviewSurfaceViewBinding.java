/*
 * Binds a layout whose FrameLayout root holds a SurfaceView. surfaceViewRoot is the root itself,
 * so it and getRoot return the same object. bind checks only surface_view by id and throws a
 * NullPointerException naming it when the lookup fails. Both inflate overloads load
 * cameraview_surface_view unattached and then pass it to bind.
 */
package kz.galritro.veridoc.sdk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import kz.galritro.veridoc.sdk.R;

public final class CameraviewSurfaceViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SurfaceView surfaceView;

  public final FrameLayout surfaceViewRoot;

  private CameraviewSurfaceViewBinding(FrameLayout rootView,
      SurfaceView surfaceView, FrameLayout surfaceViewRoot) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.surfaceViewRoot = surfaceViewRoot;
  }

  public static CameraviewSurfaceViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.surface_view;
      // The only id lookup in this binding, so surface_view is the only id the error message can
      // name.
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // This cast happens only after the surface view check has passed, so a root that is not a
      // FrameLayout fails with ClassCastException rather than the missing-view error.
      FrameLayout surfaceViewRoot = (FrameLayout) rootView;

      return new CameraviewSurfaceViewBinding((FrameLayout) rootView, surfaceView,
          surfaceViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CameraviewSurfaceViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraviewSurfaceViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind gets this root and not the parent.
    View root = inflater.inflate(R.layout.cameraview_surface_view, parent, false);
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
