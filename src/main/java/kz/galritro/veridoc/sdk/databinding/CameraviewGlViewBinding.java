/*
 * Binds a layout made of a FrameLayout root that holds a GLSurfaceView. inflate loads
 * cameraview_gl_view without attaching it, adds it to the parent only on request, then calls bind.
 * bind finds gl_surface_view by id and throws a NullPointerException naming that id if the view is
 * absent.
 */
package kz.galritro.veridoc.sdk.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import kz.galritro.veridoc.sdk.R;

public final class CameraviewGlViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final GLSurfaceView glSurfaceView;

  private CameraviewGlViewBinding(FrameLayout rootView,
      GLSurfaceView glSurfaceView) {
    this.rootView = rootView;
    this.glSurfaceView = glSurfaceView;
  }

  public static CameraviewGlViewBinding bind(View rootView) {
    int id;
    // There is only one lookup, so the error path can only run with id set to gl_surface_view.
    missingId: {
      id = R.id.gl_surface_view;
      GLSurfaceView glSurfaceView = (GLSurfaceView) rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new CameraviewGlViewBinding((FrameLayout) rootView, glSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CameraviewGlViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraviewGlViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cameraview_gl_view, parent, false);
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
