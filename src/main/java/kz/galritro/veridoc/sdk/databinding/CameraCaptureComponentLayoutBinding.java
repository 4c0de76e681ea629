/*
 * Wraps the camera capture layout, whose root is a FitWindowsFrameLayout, and holds typed
 * references to its camera view, overlay, retake button and status views. Callers either use one
 * of the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each child by resource id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id, so any instance it returns has
 * every field non-null.
 */
package kz.galritro.veridoc.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.viewbinding.ViewBinding;

import kz.galritro.veridoc.sdk.R;
import kz.galritro.veridoc.sdk.cameraview.CameraView;
import kz.galritro.veridoc.sdk.ui.CameraCaptureOverlay;

public final class CameraCaptureComponentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's actual root class rather
   * than plain View.
   */
  private final FitWindowsFrameLayout rootView;

  public final CameraView cameraView;

  public final CameraCaptureOverlay overlay;

  public final Button retakeButton;

  public final ImageView statusImageView;

  public final LinearLayout statusLayout;

  public final AppCompatTextView statusTextView;

  private CameraCaptureComponentLayoutBinding(FitWindowsFrameLayout rootView,
      CameraView cameraView, CameraCaptureOverlay overlay,
      Button retakeButton, ImageView statusImageView,
      LinearLayout statusLayout, AppCompatTextView statusTextView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.overlay = overlay;
    this.retakeButton = retakeButton;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
  }

  public static CameraCaptureComponentLayoutBinding bind(View rootView) {
    int id;
    // Every break in this labeled block skips the return and lands on the error path below; id
    // still holds the id that was just tried, so the message names exactly the view that was
    // missing.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = (CameraView) rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.overlay;
      CameraCaptureOverlay overlay = (CameraCaptureOverlay) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.retakeButton;
      Button retakeButton = (Button) rootView.findViewById(id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = (ImageView) rootView.findViewById(id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = (LinearLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = (AppCompatTextView) rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // FitWindowsFrameLayout, which is a different failure from a missing child.
      return new CameraCaptureComponentLayoutBinding((FitWindowsFrameLayout) rootView, cameraView,
          overlay, retakeButton, statusImageView, statusLayout, statusTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CameraCaptureComponentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraCaptureComponentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching here would make inflate return the
    // parent instead of the layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.camera_capture_component_layout, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes a null
    // parent with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows the ViewBinding return type so callers get the root without casting.
   */
  @Override
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }
}
