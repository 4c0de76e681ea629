/*
 * Binds a layout whose root is itself the TextureView, so there are no children to look up and
 * both rootView and textureView hold the same view.
 */
package kz.galritro.veridoc.sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kz.galritro.veridoc.sdk.R;

public final class CameraviewTextureViewBinding implements ViewBinding {
  private final TextureView rootView;

  public final TextureView textureView;

  private CameraviewTextureViewBinding(TextureView rootView,
      TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  public static CameraviewTextureViewBinding bind(View rootView) {
    // This explicit null check takes the place of the id lookups; with no id to report, the
    // message names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextureView.
    TextureView textureView = (TextureView) rootView;

    return new CameraviewTextureViewBinding(textureView, textureView);
  }

  public static CameraviewTextureViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraviewTextureViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the TextureView itself, not the parent.
    View root = inflater.inflate(R.layout.cameraview_texture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public TextureView getRoot() {
    return rootView;
  }
}
